/*
 * Turns an image file into an upright, size-limited Bitmap and then into a Base64 JPEG string.
 * convertToScaledBitmap decodes the file and shrinks wide images, then autoRotateBitmap reads the
 * EXIF orientation from the same path and rotates through rotateImage. convertToBase64 compresses
 * the final bitmap.
 */
package net.solnorix.kiosk.android.common.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Base64

import java.io.ByteArrayOutputStream
import java.io.File

fun File.convertToScaledBitmap(
    targetWidth: Int = BitmapConst.DEFAULT_WIDTH
): Bitmap {
    val bitmap = BitmapFactory.decodeFile(absolutePath)
    // Images no wider than the target are only rotated, never upscaled. Width is checked before
    // rotation, so a sideways-stored portrait with a 90° tag ends up 1080 tall, not 1080 wide.
    if (bitmap.width <= targetWidth) return autoRotateBitmap(bitmap)
    // Keeps the aspect ratio: a 4000x3000 photo at width 1080 gets a height of 1080 × 0.75 = 810.
    val scaledHeight =
        (targetWidth * (bitmap.height.toDouble() / bitmap.width.toDouble()))
            .toInt()
    val bitmapScaled = Bitmap.createScaledBitmap(
        bitmap,
        targetWidth,
        scaledHeight,
        false
    )
    return autoRotateBitmap(bitmapScaled)
}

/**
 * Base64.DEFAULT wraps the output with line breaks.
 */
fun Bitmap.convertToBase64(): String {
    val outputStream = ByteArrayOutputStream()
    compress(
        Bitmap.CompressFormat.JPEG,
        BitmapConst.DEFAULT_QUALITY,
        outputStream
    )
    return Base64.encodeToString(
        outputStream.toByteArray(),
        Base64.DEFAULT
    )
}


fun File.autoRotateBitmap(
    bitmap: Bitmap
): Bitmap {
    val exifInterface = ExifInterface(absolutePath)

    // Only the three plain rotation tags are handled. Mirrored orientations and a missing tag
    // return the bitmap unchanged.
    return when (exifInterface.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_UNDEFINED
    )) {
        ExifInterface.ORIENTATION_ROTATE_90 -> {
            rotateImage(
                bitmap,
                90F
            )
        }
        ExifInterface.ORIENTATION_ROTATE_180 -> {
            rotateImage(
                bitmap,
                180F
            )
        }
        ExifInterface.ORIENTATION_ROTATE_270 -> {
            rotateImage(
                bitmap,
                270f
            )
        }
        else ->
            bitmap
    }
}

fun rotateImage(
    source: Bitmap,
    angle: Float
): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    // A 90° or 270° angle swaps the dimensions, for example 1080x810 becomes 810x1080. The filter
    // flag smooths the resampled pixels.
    return Bitmap.createBitmap(
        source,
        0,
        0,
        source.width,
        source.height,
        matrix,
        true
    )
}
