/*
 * Adapts the CameraX save callback to two lambdas, so callers get either the saved file or the
 * error message without subclassing.
 */
package net.solnorix.kiosk.android.presentation.utils

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.net.toFile

import java.io.File

import timber.log.Timber

class ImageSaved(
    private val onImageSaved: (File?) -> Unit,
    private val onError: (String?) -> Unit
) : ImageCapture.OnImageSavedCallback {
    override fun onError(exc: ImageCaptureException) {
        onError.invoke(exc.message)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        Timber.e("capture: continue")
        // A missing savedUri reaches the callback as null, and toFile accepts only file-scheme
        // URIs.
        onImageSaved.invoke(output.savedUri?.toFile())
        Timber.e("capture: end")
    }
}
