/*
 * Submits a marking to MarkingPointRepository in one of three forms: a photo file that is scaled
 * and Base64-encoded, a token alone, or a full set of fields marked as a manual sync. Each
 * overload returns the repository's Flow of RecordDetail.
 */
package net.solnorix.kiosk.android.domain.usecase

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import net.solnorix.kiosk.android.common.SyncType
import net.solnorix.kiosk.android.common.extension.convertToBase64
import net.solnorix.kiosk.android.common.extension.convertToScaledBitmap
import net.solnorix.kiosk.android.domain.entity.RecordDetail
import net.solnorix.kiosk.android.domain.repository.MarkingPointRepository

class MarkingPointUseCase @Inject constructor(
    private val markingPointRepository: MarkingPointRepository,
) {
    suspend operator fun invoke(photoFile: File): Flow<RecordDetail> {
        // The file is turned into a scaled bitmap before encoding, so the payload is the scaled
        // image, not the raw file bytes.
        val scaledImage = photoFile.convertToScaledBitmap()
        val photoBase64 = scaledImage.convertToBase64()
        // This passes false, where the field-based overload below passes true together with
        // SyncType.manualSync.
        return markingPointRepository.markingPoint(photoBase64, false)
    }

    suspend operator fun invoke(token: String): Flow<RecordDetail> {
        return markingPointRepository.markingPointByToken(token)
    }

    /**
     * Every field except createdAt and mustVerifyHash defaults to null, so callers name only the
     * values they have.
     */
    suspend operator fun invoke(
        photoBase64: String? = null,
        token: String? = null,
        createdAt: String?,
        place: String? = null,
        sessionPlace: String? = null,
        uid: Int? = null,
        mustVerifyHash: Boolean
    ): Flow<RecordDetail> {
        // Arguments are passed by position. Here createdAt comes after place and sessionPlace, so
        // changing this order would hand values to the wrong parameters.
        return markingPointRepository.markingPoint(
            photoBase64,
            token,
            place,
            sessionPlace,
            createdAt,
            true,
            uid,
            mustVerifyHash,
            SyncType.manualSync
        )
    }
}
