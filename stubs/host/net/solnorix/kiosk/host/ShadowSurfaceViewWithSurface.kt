// Host stand-in (Robolectric shadow, not a test) for a device's SurfaceView.
package net.solnorix.kiosk.host

import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowSurfaceView

/**
 * Robolectric's SurfaceView holder has no Surface and never calls surfaceCreated/surfaceChanged, so the camera
 * screens' PreviewView (SurfaceView mode) would never hand CameraX a preview Surface. This holder has a Surface
 * that is valid (as CameraX checks) and, like a device, reports it after setFixedSize().
 */
@Implements(SurfaceView::class)
class ShadowSurfaceViewWithSurface : ShadowSurfaceView() {
    private val holder = Holder()

    @Implementation
    public override fun getHolder(): SurfaceHolder = holder

    class Holder : SurfaceHolder {
        private val callbacks = LinkedHashSet<SurfaceHolder.Callback>()
        // valid in both graphics modes (a SurfaceTexture's Surface is not valid under NATIVE graphics)
        private val theSurface by lazy { object : Surface() { override fun isValid() = true } }
        private var w = 0
        private var h = 0
        private var created = false
        override fun addCallback(callback: SurfaceHolder.Callback) { callbacks += callback }
        override fun removeCallback(callback: SurfaceHolder.Callback) { callbacks -= callback }
        override fun isCreating() = false
        @Deprecated("") override fun setType(type: Int) {}
        override fun setFixedSize(width: Int, height: Int) {
            w = width; h = height
            Handler(Looper.getMainLooper()).post {
                for (cb in callbacks.toList()) {
                    if (!created) cb.surfaceCreated(this)
                    cb.surfaceChanged(this, PixelFormat.RGBA_8888, w, h)
                }
                created = true
            }
        }
        override fun setSizeFromLayout() {}
        override fun setFormat(format: Int) {}
        override fun setKeepScreenOn(screenOn: Boolean) {}
        override fun lockCanvas(): Canvas? = null
        override fun lockCanvas(dirty: Rect?): Canvas? = null
        override fun unlockCanvasAndPost(canvas: Canvas) {}
        override fun getSurfaceFrame() = Rect(0, 0, w, h)
        override fun getSurface(): Surface = theSurface
    }
}
