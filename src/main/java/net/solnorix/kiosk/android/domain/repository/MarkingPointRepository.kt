/*
 * Suspending contract for recording markings and managing their stored RegisterEntity rows. The
 * three recording overloads take a photo, a token, or a full set of fields, and each returns a
 * Flow of RecordDetail rather than a single value. The rest are plain suspending calls that
 * update, fetch or delete rows by entity or uid.
 */
package net.solnorix.kiosk.android.domain.repository

import kotlinx.coroutines.flow.Flow
import net.solnorix.kiosk.android.common.SyncType
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.domain.entity.FileHashStatusModel
import net.solnorix.kiosk.android.domain.entity.RecordDetail

interface MarkingPointRepository {
    suspend fun markingPoint(
        photoBase64: String?,
        mustVerifyHash: Boolean,
    ): Flow<RecordDetail>

    suspend fun markingPointByToken(token: String): Flow<RecordDetail>

    /**
     * Full overload: every field except offlineCheck, mustVerifyHash and syncType defaults to
     * null, so callers name only the values they have.
     */
    suspend fun markingPoint(
        photoBase64: String? = null,
        token: String? = null,
        place: String? = null,
        sessionPlace: String? = null,
        createdAt: String? = null,
        offlineCheck: Boolean,
        uid: Int? = null,
        mustVerifyHash: Boolean,
        syncType: SyncType,
    ): Flow<RecordDetail>

    /**
     * Both state flags are Int here, while getMarkings in LocalDataRepository filters with
     * Boolean? values.
     */
    suspend fun updateStateMarking(uid: Int, sentToServer: Int, savedInServer: Int)
    suspend fun updateMarking(marking: RegisterEntity)

    suspend fun deleteMarking(marking: RegisterEntity)
    /**
     * Accepts a nullable uid and may return null.
     */
    suspend fun getMarkingById(uid: Int?): RegisterEntity?
    suspend fun checkImageHash(hashes: List<String>): List<FileHashStatusModel>
    suspend fun deleteMarkingById(uid: Int): Boolean
}
