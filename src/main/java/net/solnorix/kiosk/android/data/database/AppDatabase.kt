/*
 * Room database for the RegisterEntity and AppConfigEntity tables at schema version 6, with
 * migrations from 4 to 5 and from 5 to 6 held in the companion.
 */
package net.solnorix.kiosk.android.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [RegisterEntity::class, AppConfigEntity::class], version = 6)
abstract class AppDatabase : RoomDatabase() {
    abstract fun registerDao(): RegisterDao
    abstract fun appConfigDao(): AppConfigDao

    companion object {
        // Drops markings that are already sent to and saved in the server
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DELETE FROM RegisterEntity WHERE saved_in_server = 1 AND sent_to_server = 1")
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // NOT NULL DEFAULT 0 must match the entity's hashValidated column so that Room's
                // schema check passes, and existing rows read as false.
                database.execSQL("ALTER TABLE RegisterEntity ADD COLUMN hashValidated INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
