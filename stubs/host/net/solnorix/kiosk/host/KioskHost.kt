// Host of the start command (stubs/host/start-app.sh), not a test: Robolectric stands in for the device.
package net.solnorix.kiosk.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * It creates the manifest's application (done by Robolectric before this runs), gives the device its id, cameras
 * and ML Kit, then starts the manifest's launcher activity and follows every activity the app starts by itself,
 * printing each screen's visible texts and saving a PNG of it, until the app settles on a screen. It presses
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-mdpi",
    shadows = [ShadowSurfaceViewWithSurface::class, ShadowCaptureSession::class, ShadowJpegSurfaceImage::class])
class KioskHost {
    @Test
    fun run() {
        val app: Application = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        HostCamera.addCameras(app)
        HostCamera.startMlKit(app)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 0
        while (intent != null && screen < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var next: Intent? = null
            HostCamera.idleUntil(SETTLE_MS) { next = shadowOf(app).nextStartedActivity; next != null }
            dump(++screen, activity)
            intent = next
        }
    }

    private fun dump(n: Int, activity: Activity) {
        val root = activity.window.decorView
        println("== screen $n: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("kiosk.screenshotDir", "target/screens")).apply { mkdirs() }
        val file = File(dir, "%02d-%s.png".format(n, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   (picture: $file)")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /** The device id the stand-in server's seeded Device carries. */
        const val DEVICE_ID = "robolectric-kiosk"
        private const val MAX_SCREENS = 8
        private const val SETTLE_MS = 15_000L
    }
}
