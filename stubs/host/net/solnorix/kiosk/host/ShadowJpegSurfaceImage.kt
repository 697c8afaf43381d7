// Host stand-in (Robolectric shadow, not a test) for a device camera's image contents.
package net.solnorix.kiosk.host

import android.media.Image
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowImageReader
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import javax.imageio.ImageIO

/**
 * Robolectric's ImageReader images have no planes; here each has one plane holding a JPEG: the file named by the
 * system property kiosk.cameraImage when it is set, else a generated 640x480 JPEG. Both the saved photo
 * (ImageCapture) and the analysed frames (ImageAnalysis) are this picture. Under NATIVE graphics, list
 * Robolectric's ShadowImageReader in @Config too: Robolectric otherwise gives ImageReader its native shadow, whose
 * images this one does not fill.
 */
@Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
class ShadowJpegSurfaceImage : ShadowImageReader.ShadowSurfaceImage() {
    @RealObject lateinit var image: Any

    companion object {
        private val generated: ByteArray by lazy {
            val img = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
            for (y in 0 until 480) for (x in 0 until 640) img.setRGB(x, y, (x * 255 / 640 shl 16) or (y * 255 / 480 shl 8) or 0x80)
            ByteArrayOutputStream().also { ImageIO.write(img, "jpg", it) }.toByteArray()
        }

        val jpeg: ByteArray get() = System.getProperty("kiosk.cameraImage")?.let { File(it).readBytes() } ?: generated
    }

    @Implementation
    fun getPlanes(): Array<Image.Plane> {
        val planeClass = Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane", false, image.javaClass.classLoader)
        val ctor = planeClass.getDeclaredConstructor(image.javaClass, Int::class.java, Int::class.java, ByteBuffer::class.java)
        ctor.isAccessible = true
        val plane = ctor.newInstance(image, 0, 0, ByteBuffer.wrap(jpeg)) as Image.Plane
        @Suppress("UNCHECKED_CAST")
        return (java.lang.reflect.Array.newInstance(planeClass, 1) as Array<Image.Plane>).also { it[0] = plane }
    }
}
