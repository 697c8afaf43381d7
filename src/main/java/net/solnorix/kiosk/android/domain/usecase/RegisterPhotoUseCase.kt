/*
 * Registers a photo for objectId: the file is scaled to a bitmap, Base64-encoded and handed to
 * PhotoRegisterRepository, whose Flow is returned.
 */
package net.solnorix.kiosk.android.domain.usecase

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import net.solnorix.kiosk.android.common.extension.convertToBase64
import net.solnorix.kiosk.android.common.extension.convertToScaledBitmap
import net.solnorix.kiosk.android.domain.repository.PhotoRegisterRepository

class RegisterPhotoUseCase @Inject constructor(
    private val photoRegisterRepository: PhotoRegisterRepository
) {
    suspend operator fun invoke(objectId: String, photoFile: File): Flow<Any> {
        // Scaling and encoding run inside this suspend call before any Flow exists, so this work
        // happens even if the Flow is never collected.
        val scaledImage = photoFile.convertToScaledBitmap()
        val photoBase64 = scaledImage.convertToBase64()
        return photoRegisterRepository.registerPhoto(objectId, photoBase64)
    }
}
