package net.solnorix.kiosk.android.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object BitmapUtils {

    /**
     * Base64.decode throws IllegalArgumentException on malformed text; the decoded bytes must hold
     * an encoded image format that BitmapFactory can read.
     */
    fun createBitmapFromBase64(base64Image: String): Bitmap {
        val imageBytes: ByteArray = Base64.decode(base64Image, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }
}
