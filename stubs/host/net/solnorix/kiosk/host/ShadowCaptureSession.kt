// Host stand-in (Robolectric shadow, not a test) for a device camera's capture session.
package net.solnorix.kiosk.host

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.impl.CameraCaptureSessionImpl
import android.os.Handler
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl
import org.robolectric.shadows.TotalCaptureResultBuilder
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicLong

/**
 * Robolectric's session accepts requests but never produces frames or results. Here every [pump] is one frame: each
 * ImageReader target of the repeating request (and of every pending still request) gets an image, and the request's
 * callback gets onCaptureStarted/onCaptureCompleted with a TotalCaptureResult (3A converged) whose getRequest() is
 * that request. HostCamera.idleUntil pumps while it idles the main looper.
 */
@Implements(CameraCaptureSessionImpl::class, isInAndroidSdk = false)
class ShadowCaptureSession : ShadowCameraCaptureSessionImpl() {
    @RealObject lateinit var session: CameraCaptureSessionImpl

    private class Target(val request: CaptureRequest, val callback: CameraCaptureSession.CaptureCallback?, val run: (Runnable) -> Unit)

    companion object {
        @Volatile private var current: ShadowCaptureSession? = null
        private val frame = AtomicLong()

        /** Delivers one frame on the session that last set a repeating request (none: nothing happens). */
        @JvmStatic fun pump() { current?.pumpOnce() }
    }

    @Volatile private var repeating: Target? = null
    private val pending = CopyOnWriteArrayList<Target>()

    private fun exec(executor: Executor?, handler: Handler?): (Runnable) -> Unit =
        { r -> when { executor != null -> executor.execute(r); handler != null -> handler.post(r); else -> r.run() } }

    @Implementation
    override fun setRepeatingRequest(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        // Each submit method returns the fixed sequence id 1, where the platform returns a new id
        // for each call. No callback ever gets onCaptureSequenceCompleted, which the platform
        // sends once a sequence ends.
        current = this; repeating = Target(request, callback, exec(null, handler)); return 1
    }

    @Implementation
    override fun setSingleRepeatingRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
        current = this; repeating = Target(request, callback, exec(executor, null)); return 1
    }

    @Implementation
    override fun capture(request: CaptureRequest, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        pending += Target(request, callback, exec(null, handler)); return 1
    }

    @Implementation
    override fun captureSingleRequest(request: CaptureRequest, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
        pending += Target(request, callback, exec(executor, null)); return 1
    }

    @Implementation
    fun captureBurstRequests(requests: List<CaptureRequest>, executor: Executor, callback: CameraCaptureSession.CaptureCallback): Int {
        requests.forEach { pending += Target(it, callback, exec(executor, null)) }
        return 1
    }

    @Implementation
    fun captureBurst(requests: List<CaptureRequest>, callback: CameraCaptureSession.CaptureCallback?, handler: Handler?): Int {
        requests.forEach { pending += Target(it, callback, exec(null, handler)) }
        return 1
    }

    @Implementation
    fun stopRepeating() { repeating = null }

    @Implementation
    fun abortCaptures() { pending.clear() }

    private fun result(request: CaptureRequest, ts: Long): TotalCaptureResult {
        // Every frame reports AE and AWB converged and AF passively focused, from the first pump
        // onward. A device reports changing states until they settle.
        val r = TotalCaptureResultBuilder.newBuilder()
            .set(CaptureResult.SENSOR_TIMESTAMP, ts)
            .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
            .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED)
            .set(CaptureResult.CONTROL_AWB_STATE, CaptureResult.CONTROL_AWB_STATE_CONVERGED)
            .set(CaptureResult.FLASH_STATE, CaptureResult.FLASH_STATE_READY)
            .set(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION, request.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION) ?: 0)
            .set(CaptureResult.CONTROL_AE_MODE, request.get(CaptureRequest.CONTROL_AE_MODE) ?: CaptureResult.CONTROL_AE_MODE_ON)
            .set(CaptureResult.CONTROL_AF_MODE, request.get(CaptureRequest.CONTROL_AF_MODE) ?: CaptureResult.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            .set(CaptureResult.CONTROL_AWB_MODE, request.get(CaptureRequest.CONTROL_AWB_MODE) ?: CaptureResult.CONTROL_AWB_MODE_AUTO)
            .build()
        ReflectionHelpers.setField(CaptureResult::class.java, r, "mRequest", request)
        return r
    }

    private fun deliver(t: Target) {
        val n = frame.incrementAndGet()
        var ts = System.nanoTime()
        for (s in t.request.targets) {
            // Robolectric's ImageReader surface: posting a canvas queues one image (timestamp = the reader's image count)
            if (s.javaClass.name.endsWith("ShadowImageReader\$FakeSurface")) {
                s.unlockCanvasAndPost(s.lockCanvas(null))
                val reader = ReflectionHelpers.getField<Any>(s, "this\$0")
                ts = ReflectionHelpers.getField<AtomicLong>(reader, "imageCount").get()
            }
        }
        val res = result(t.request, ts)
        t.run(Runnable {
            t.callback?.onCaptureStarted(session, t.request, ts, n)
            t.callback?.onCaptureCompleted(session, t.request, res)
        })
    }

    private fun pumpOnce() {
        repeating?.let { deliver(it) }
        while (pending.isNotEmpty()) deliver(pending.removeAt(0))
    }
}
