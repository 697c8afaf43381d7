package net.solnorix.kiosk.android.domain.manager

import javax.inject.Inject

import kotlinx.coroutines.delay

import net.solnorix.kiosk.android.common.Constant
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.data.repository.RemoteMarkingPointRepository

/**
 * Busca evidencias de hash en API.
 * Si hay evidencias, marca el campo hashValidated como true y elimina la marca.
 * Desde el worker espera 15 segundos antes de consultar, dando tiempo a que el job de evidencias quede activo.
 */
class CheckImageHashManager @Inject constructor(
    private val remoteMarkingPointRepository: RemoteMarkingPointRepository
) {
    suspend fun validateHash(
        hash: String,
        markingUid: Int? = null,
        marking: RegisterEntity? = null,
        isWorker: Boolean = false
    ): Boolean {

        // Only the worker waits, 15 seconds, before querying.
        if (isWorker)
            delay(Constant.Sync.MEDIUM_INTERVAL)

        val resultApiHash = remoteMarkingPointRepository.checkImageHash(listOf(hash))
        // Only leading results with a non-empty id and the same fileHash count; the first mismatch
        // stops the scan. An empty response gives false.
        val matchingResults = resultApiHash.takeWhile {
            !(it.id.isNullOrEmpty() || it.fileHash != hash)
        }
        val isNotEmpty = matchingResults.isNotEmpty()
        if (!isNotEmpty)
            return false

        // The uid is tried first; the given marking's uid is the fallback.
        var markingTemp = remoteMarkingPointRepository.getMarkingById(markingUid)
        if (markingTemp == null)
            markingTemp = remoteMarkingPointRepository.getMarkingById(marking?.uid)

        // If neither lookup finds a marking, nothing is updated and deletion still runs.
        markingTemp?.let {
            val updatedMarking = it.copy(
                hashValidated = true,
                savedInServer = true
            )
            remoteMarkingPointRepository.updateMarking(updatedMarking)
        }

        // Always true once evidence is found, even if the delete fails.
        val deleteMarkingValidated = deleteMarkingValidated(markingUid, marking)
        return deleteMarkingValidated || isNotEmpty
    }

    /**
     * Delete marking by uid, or by the uid of the given marking; false if there is neither
     */
    private suspend fun deleteMarkingValidated(uid: Int?, marking: RegisterEntity?): Boolean {
        val id = uid ?: marking?.uid ?: return false
        return remoteMarkingPointRepository.deleteMarkingById(id)
    }
}
