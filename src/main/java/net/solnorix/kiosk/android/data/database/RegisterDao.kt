/*
 * Reads and writes markings in RegisterEntity, each with two sync flags, sent_to_server and
 * saved_in_server, passed here as 0 or 1. Rows are inserted, their flags are changed through
 * update or updateStateMarking, and they are listed in pages by limit and offset. Rows with both
 * flags set are removed by id or by age. The age and recency filters parse the createdAt text
 * inside SQL, so a row whose text does not parse never matches them.
 */
package net.solnorix.kiosk.android.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface RegisterDao {

    @Insert
    suspend fun insert(register: RegisterEntity)

    @Update
    suspend fun update(register: RegisterEntity)

    @Delete
    suspend fun delete(register: RegisterEntity)

    /**
     * There is no ORDER BY, so pages come in whatever order SQLite scans, and rows that change
     * flags between calls can shift later offsets.
     */
    @Query("SELECT * FROM RegisterEntity WHERE saved_in_server = :savedInServer LIMIT :limit offset :offset")
    suspend fun getBySaveToServerWithLimit(savedInServer: Int, limit: Int, offset: Int): List<RegisterEntity>

    @Query("SELECT * FROM RegisterEntity WHERE sent_to_server = :sentToServer LIMIT :limit offset :offset")
    suspend fun getBySendToServerWithLimit(
        sentToServer: Int,
        limit: Int,
        offset: Int
    ): List<RegisterEntity>

    /**
     * A row matches if either flag equals its value; it does not need both.
     */
    @Query("SELECT * FROM RegisterEntity WHERE saved_in_server = :savedInServer OR sent_to_server= :sentToServer LIMIT :limit OFFSET :offset")
    suspend fun getByStatus(sentToServer: Int, savedInServer: Int, limit: Int, offset: Int):List<RegisterEntity>

    @Query("SELECT * FROM RegisterEntity LIMIT :limit OFFSET :offset")
    suspend fun getAll(limit: Int, offset: Int): List<RegisterEntity>

    /**
     * Returns the number of deleted rows: 0 when the row is missing or not yet both saved and sent.
     */
    @Query("DELETE FROM RegisterEntity WHERE uid=:uid and saved_in_server=1 and sent_to_server=1")
    suspend fun deleteMarkingById(uid: Int): Int

    // Removes synced markings whose age, parsed from the createdAt text, reaches the given threshold
    @Query("DELETE FROM RegisterEntity WHERE saved_in_server=1 and sent_to_server=1 and ((strftime('%s','now') * 1000) - (CASE WHEN substr(createdAt, instr(createdAt, '/') + 1, 1) = ' ' THEN strftime('%s', substr(createdAt, 1, 10) || ' ' || substr(createdAt, instr(createdAt, '/') + 2) ) ELSE strftime('%s', substr(createdAt, 1, 9) || substr(createdAt, instr(createdAt, '/') + 1) ) END * 1000))  >= :daysInSeconds")
    suspend fun deleteMarkingsAvailable(daysInSeconds: Long)

    /**
     * sendToServe sets sent_to_server, and a uid with no row updates nothing.
     */
    @Query("UPDATE RegisterEntity SET saved_in_server = :savedInServer, sent_to_server=:sendToServe where uid=:uid")
    suspend fun updateStateMarking(uid: Int, sendToServe: Int, savedInServer: Int)

    /**
     * A null uid compares as NULL, so no row matches and null is returned.
     */
    @Query("select * from RegisterEntity where uid=:uid")
    suspend fun getMarkingById(uid: Int?): RegisterEntity?

    @Query("select * from RegisterEntity ORDER BY uid DESC LIMIT 1")
    suspend fun getLastMarking(): RegisterEntity?

    @Query("select count(*) from RegisterEntity where sent_to_server=0 or saved_in_server=0")
    suspend fun getLocalMarkingsCount(): Int

    // Saved markings of the organization created within the last five minutes
    @Query(
        """
    SELECT * 
    FROM RegisterEntity 
    WHERE saved_in_server == 1 
    AND organizationId == :userId
    AND ((strftime('%s','now') * 1000) - (CASE WHEN substr(createdAt, instr(createdAt, '/') + 1, 1) = ' ' THEN strftime('%s', substr(createdAt, 1, 10) || ' ' || substr(createdAt, instr(createdAt, '/') + 2) ) ELSE strftime('%s', substr(createdAt, 1, 9) || substr(createdAt, instr(createdAt, '/') + 1) ) END * 1000)) < 300000
    LIMIT :limit OFFSET :offset;
"""
    )
    /**
     * Age is now minus createdAt in milliseconds, so a row created 240000 ms (four minutes) ago
     * passes because 240000 < 300000. Text that strftime cannot parse gives NULL, and that row is
     * left out.
     */
    suspend fun getPendingMarkings(userId: String, limit: Int, offset: Int): List<RegisterEntity>

    @Query(
        """
    SELECT COUNT(*) 
    FROM RegisterEntity 
    WHERE saved_in_server == 1 
    AND organizationId == :userId
    AND ((strftime('%s','now') * 1000) - (CASE WHEN substr(createdAt, instr(createdAt, '/') + 1, 1) = ' ' THEN strftime('%s', substr(createdAt, 1, 10) || ' ' || substr(createdAt, instr(createdAt, '/') + 2) ) ELSE strftime('%s', substr(createdAt, 1, 9) || substr(createdAt, instr(createdAt, '/') + 1) ) END * 1000)) < 300000
"""
    )
    /**
     * Counts the same rows that getPendingMarkings pages through, with no limit or offset.
     */
    suspend fun getSavingMarkingsCount(userId: String): Int
}
