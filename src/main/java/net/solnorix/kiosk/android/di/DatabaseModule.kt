package net.solnorix.kiosk.android.di

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import net.solnorix.kiosk.android.data.database.AppConfigDao
import net.solnorix.kiosk.android.data.database.AppDatabase
import net.solnorix.kiosk.android.data.database.RegisterDao

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext applicationContext: Context
    ): AppDatabase {
        // One Room database per process, stored in "siak-database". Only the 4-to-5 (MIGRATION_4_5)
        // and 5-to-6 migrations are registered. An upgrade from any other version has no path, and
        // Room throws on open rather than wiping data.
        return Room.databaseBuilder(
            applicationContext,
            AppDatabase::class.java,
            "siak-database"
        ).addMigrations(AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6)
            .build()
    }

    /**
     * DAOs come from the singleton database instance.
     */
    @Provides
    @Singleton
    fun provideRegisterDao(
        appDatabase: AppDatabase
    ): RegisterDao {
        return appDatabase.registerDao()
    }

    @Provides
    @Singleton
    fun provideAppConfigDao(
        appDatabase: AppDatabase
    ): AppConfigDao {
        return appDatabase.appConfigDao()
    }
}
