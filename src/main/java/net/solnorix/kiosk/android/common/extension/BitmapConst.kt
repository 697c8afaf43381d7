/*
 * Shared defaults for the image extensions: the scaling target width in pixels and the JPEG
 * compression quality.
 */
package net.solnorix.kiosk.android.common.extension

object BitmapConst {
    const val DEFAULT_WIDTH = 1080
    const val DEFAULT_QUALITY = 60
}
