/*
 * Keeps named settings as rows keyed by name. insert replaces any row with the same name, and
 * getConfigByName returns that row or null. The delete queries clear every row, the rows matching
 * a name prefix, or the names outside a list.
 */
package net.solnorix.kiosk.android.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AppConfigDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(appConfig: AppConfigEntity)

    @Delete
    suspend fun delete(appConfig: AppConfigEntity)

    @Query("SELECT * FROM AppConfigEntity where name= :name LIMIT 1")
    suspend fun getConfigByName(name : String): AppConfigEntity?

    @Query("delete FROM AppConfigEntity")
    suspend fun deleteAll()

    /**
     * In LIKE the underscore also matches any single character.
     */
    @Query("delete  FROM AppConfigEntity where name like 'camera_selection%' ")
    suspend fun deleteCameraSelectionProperties()

    @Query("delete  FROM AppConfigEntity where name not in (:configNames)")
    suspend fun deleteConfigsNotInList(configNames: List<String>)


}
