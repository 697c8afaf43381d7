// Host stand-in (not a test) for a device's cameras, under Robolectric.
package net.solnorix.kiosk.host

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.os.Looper
import android.util.Range
import android.util.Rational
import android.util.Size
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.time.Duration

/**
 * [addCameras] gives the host a back ("0") and a front ("1") camera through Robolectric's ShadowCameraManager, so
 * CameraX finds both selectors the app uses; [idleUntil] runs the main looper (its clock following the real one)
 * and pumps camera frames (ShadowCaptureSession) until a condition holds; [startMlKit] starts ML Kit, which the
 * analysed frames (InputImage) need. Use with the shadows ShadowSurfaceViewWithSurface, ShadowCaptureSession and
 * ShadowJpegSurfaceImage.
 */
object HostCamera {
    private const val STEP_MS = 20L

    fun addCameras(context: Context) {
        val cm = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(cm).addCamera("0", characteristics(CameraMetadata.LENS_FACING_BACK))
        shadowOf(cm).addCamera("1", characteristics(CameraMetadata.LENS_FACING_FRONT))
    }

    /**
     * A device starts ML Kit through the manifest's MlKitInitProvider when the app starts; Robolectric starts no
     * content providers, so this creates that provider once per test JVM sandbox.
     */
    fun startMlKit(context: Context) {
        if (runCatching { MlKitContext.getInstance() }.isSuccess) return
        Robolectric.setupContentProvider(MlKitInitProvider::class.java, context.packageName + ".mlkitinitprovider")
    }

    /** Pumps frames and idles the main looper, advancing its clock as real time passes, until [condition] holds or [timeoutMs] ends. */
    fun idleUntil(timeoutMs: Long, condition: () -> Boolean): Boolean {
        val main = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowCaptureSession.pump()
            main.idleFor(Duration.ofMillis(STEP_MS))
            if (condition()) return true
            Thread.sleep(STEP_MS)
        }
        main.idle()
        return condition()
    }

    private fun characteristics(facing: Int): CameraCharacteristics {
        val c = ShadowCameraCharacteristics.newCameraCharacteristics()
        val s = shadowOf(c)
        s.set(CameraCharacteristics.LENS_FACING, facing)
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, if (facing == CameraMetadata.LENS_FACING_FRONT) 270 else 90)
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
            intArrayOf(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
        s.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, Size(4000, 3000))
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, Range(-12, 12))
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, Rational(1, 6))
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraMetadata.LENS_FACING_BACK)
        val sizes = listOf(Size(4000, 3000), Size(1920, 1080), Size(1280, 720), Size(640, 480), Size(320, 240))
        val map = StreamConfigurationMapBuilder.newBuilder().apply {
            for (sz in sizes) {
                // the builder takes HAL formats: 0x21 (BLOB) = JPEG; ImageFormat.JPEG (256) throws here
                addOutputSize(0x21, sz)
                addOutputSize(ImageFormat.YUV_420_888, sz)
                addOutputSize(sz)
            }
        }.build()
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, map)
        return c
    }
}
