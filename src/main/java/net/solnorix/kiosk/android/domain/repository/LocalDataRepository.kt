/*
 * Suspending contract over locally stored markings held as RegisterEntity rows, covering paged
 * queries, counts, deletion, image-hash status checks and a sync of local data.
 */
package net.solnorix.kiosk.android.domain.repository

import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.domain.entity.FileHashStatusModel

interface LocalDataRepository {
    suspend fun checkImageHash(hashes: List<String>): List<FileHashStatusModel>
    /**
     * GetMarkingsUseCase hands the page and both nullable flags through unchanged, so this is
     * where they take effect.
     */
    suspend fun getMarkings(
        page: Int,
        sentToServer: Boolean?,
        savedInServer: Boolean?,
    ): List<RegisterEntity>
    suspend fun getSavingMarkingsCount(): Int
    suspend fun syncLocalData()
    suspend fun getPendingMarkings(page: Int): List<RegisterEntity>
    suspend fun deleteMarking(marking: RegisterEntity)
    suspend fun getTotalLocalMarkingsCount(): Int
}
