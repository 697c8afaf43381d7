package net.solnorix.kiosk.android.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

object BitmapUtils {

    /**
     * Base64.decode throws IllegalArgumentException on malformed text; bytes that BitmapFactory
     * cannot read, such as a QR-token marking's empty photo, give null.
     */
    fun createBitmapFromBase64(base64Image: String): Bitmap? {
        val imageBytes: ByteArray = Base64.decode(base64Image, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }
}
