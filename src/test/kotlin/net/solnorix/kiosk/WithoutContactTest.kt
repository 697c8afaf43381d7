/*
 * Robolectric tests of the contactless marking screen and of QR tokens reaching the result screen.
 * Each test builds screens with Robolectric and drives them through view model actions or intents.
 * It then polls with idleUntil until the expected text, counter or started activity appears. The
 * face test chains two screens: next takes the camera screen's started intent, that intent builds
 * ProcessPointMarkingActivity, and result reads its outcome. Names and tokens carry the instance's
 * nanoTime stamp, so backend or database records from other runs do not match the queries.
 */
package net.solnorix.kiosk

import android.Manifest
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlinx.coroutines.runBlocking
import net.solnorix.kiosk.KioskTestSupport.idleUntil
import net.solnorix.kiosk.KioskTestSupport.parse
import net.solnorix.kiosk.android.di.DatabaseModule
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.ProcessPointMarkingActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.MarkingPointWithoutContactActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.WithoutContactAction
import net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.WithoutContactViewModel
import net.solnorix.kiosk.host.ShadowCaptureSession
import net.solnorix.kiosk.host.ShadowJpegSurfaceImage
import net.solnorix.kiosk.host.ShadowLocationServices
import net.solnorix.kiosk.host.ShadowSurfaceViewWithSurface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSurfaceViewWithSurface::class, ShadowCaptureSession::class, ShadowJpegSurfaceImage::class,
    ShadowLocationServices::class])
class WithoutContactTest {
    private val stamp = System.nanoTime()
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before fun before() = KioskTestSupport.resetWorkManager()

    @After fun after() = KioskTestSupport.endCameraTest()

    @Test
    fun aFaceInFrameIsCountedDownCapturedAndRecognised() {
        val photo = KioskTestSupport.photo(stamp)
        val personId = KioskTestSupport.person("Sin$stamp", "Contacto")
        KioskTestSupport.registerFace(personId, photo)
        logIn(Manifest.permission.CAMERA)
        // Set before buildActivity(...).setup(), so the path is in place when the screen first
        // runs.
        System.setProperty("kiosk.cameraImage", photo.absolutePath)

        val screen = Robolectric.buildActivity(MarkingPointWithoutContactActivity::class.java,
            Intent(app, MarkingPointWithoutContactActivity::class.java)).setup().get()
        val description = screen.findViewById<TextView>(R.id.tvDescription)
        val counter = screen.findViewById<TextView>(R.id.tvCounter)
        assertTrue(idleUntil { description.text == screen.getString(R.string.text_preparing_camera) && counter.isShown })
        // No face is dispatched by hand here, so the countdown reaching 1 comes from the camera
        // path alone.
        assertTrue(idleUntil { counter.text == "1" })
        // The intent must carry the captured photo's path.
        val intent = next(ProcessPointMarkingActivity::class.java)
        assertTrue(intent.getStringExtra("photo_path") != null)

        // Built from that same intent, so the result screen works on the photo the countdown
        // captured.
        val process = Robolectric.buildActivity(ProcessPointMarkingActivity::class.java, intent).setup().get()
        // result waits for any final title; matching success rules out the error and saved-offline
        // outcomes.
        assertEquals(process.getString(R.string.title_success), result(process))
        assertEquals("Sin$stamp Contacto", process.findViewById<TextView>(R.id.tvStatusDescription).text)
        // After a success the screen closes itself.
        assertTrue(idleUntil { process.isFinishing })
    }

    @Test
    fun theFacesDistanceGuidesThePersonUntilTheCountdownStarts() {
        // no camera permission: only the faces given here reach the screen
        KioskTestSupport.device()
        // Counts live threads named Timer-…, the default name of java.util.Timer threads, to find
        // timers left running.
        fun clocks() = Thread.getAllStackTraces().keys.count { it.name.startsWith("Timer-") && it.isAlive }
        val before = clocks()
        val controller = Robolectric.buildActivity(MarkingPointWithoutContactActivity::class.java,
            Intent(app, MarkingPointWithoutContactActivity::class.java)).setup()
        val screen = controller.get()
        // The screen's own view model, taken from the activity's store, so actions sent here
        // change what the screen shows.
        val viewModel = ViewModelProvider(screen)[WithoutContactViewModel::class.java]
        val description = screen.findViewById<TextView>(R.id.tvDescription)
        val counter = screen.findViewById<TextView>(R.id.tvCounter)
        // the face stand-in's face spans 40% of the frame: eyes 8% of the frame's width apart
        fun faceIn(width: Int) = viewModel.dispatchAction(WithoutContactAction.ProcessRealTimeImages(
            FaceDetection.getClient(FaceDetectorOptions.Builder().setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL).build())
                .process(InputImage.fromBitmap(Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888), 0)).result))

        // faceIn runs the detector on an empty square bitmap, and the completed task's result is
        // read at once. Its face is 0.4 of the width, so 300, 1000 and 500 give faces 120, 400 and
        // 200 px wide: too far, too close, then in range.
        faceIn(300) // 24 px apart
        assertTrue(idleUntil { description.text == "AC\u00c9RQUESE" && !counter.isShown })
        faceIn(1000) // 80 px apart
        assertTrue(idleUntil { description.text == "AL\u00c9JESE" && !counter.isShown })
        faceIn(500) // 40 px apart
        // Only the in-range face starts the countdown, shown by the visible counter.
        assertTrue(idleUntil { description.text == screen.getString(R.string.text_preparing_camera) && counter.isShown })
        // the screen going to the background (its onPause) ends the countdown; back in front, a face starts a new one
        viewModel.dispatchAction(WithoutContactAction.MoveToBackground)
        // Asserting false means the counter never reaches 0 within the 2_000 wait, so the move to
        // the background stopped the countdown.
        assertFalse(idleUntil(2_000) { viewModel.counterState.value == 0 })
        viewModel.dispatchAction(WithoutContactAction.MoveToForeground)
        faceIn(500)
        faceIn(300) // a countdown under way is not interrupted
        // Counts down to 0 even though a too-far face was dispatched just before.
        assertTrue(idleUntil { counter.text == "0" })
        // The too-far face's hint did not replace the preparing text during the countdown.
        assertEquals(screen.getString(R.string.text_preparing_camera), description.text)
        // each return to the front starts the clock's timer again, the earlier one stopped: none outlives the screen
        repeat(3) { controller.pause().resume() }
        controller.pause().stop().destroy()
        // After destroy, the number of live Timer- threads must fall back to the baseline taken
        // before the screen existed, or lower.
        assertTrue(idleUntil { clocks() <= before })
    }

    @Test
    fun aReadQrTokenIsMarkedForItsPerson() {
        val personId = KioskTestSupport.person("Qr$stamp", "Token")
        // Only location is granted; the token arrives in the intent, so no camera is needed.
        logIn()
        // the scanner's callback (ML Kit barcode scanning runs only on a device) opens the result screen with the token
        val process = Robolectric.buildActivity(ProcessPointMarkingActivity::class.java,
            Intent(app, ProcessPointMarkingActivity::class.java).putExtra("qr_token", personId)).setup().get()
        assertEquals(process.getString(R.string.title_success), result(process))
        assertEquals("Qr$stamp Token", process.findViewById<TextView>(R.id.tvStatusDescription).text)
        // The backend must hold exactly one successful FaceCheck for this token; a second marking
        // would make the count 2.
        val where = URLEncoder.encode("""{"token":"$personId","status":"success"}""", "UTF-8")
        assertEquals(1, parse("GET", "/classes/FaceCheck?where=$where").getJSONArray("results").length())
    }

    @Test
    fun anUnknownQrTokenShowsTheServicesRefusal() {
        logIn()
        val process = Robolectric.buildActivity(ProcessPointMarkingActivity::class.java,
            Intent(app, ProcessPointMarkingActivity::class.java).putExtra("qr_token", "unknown$stamp")).setup().get()
        assertEquals(process.getString(R.string.text_error), result(process))
        // The service's own refusal text is shown as the description.
        assertEquals("Token de persona no v\u00e1lido", process.findViewById<TextView>(R.id.tvStatusDescription).text)
        assertTrue(idleUntil { process.isFinishing })
        // the refused token is kept for a later sync
        val kept = runBlocking { DatabaseModule().provideAppDatabase(app).registerDao().getAll(100, 0) }
        // listOf(false) checks both that exactly one row holds this token and that the row is
        // flagged as not saved on the server.
        assertEquals(listOf(false), kept.filter { it.token == "unknown$stamp" }.map { it.savedInServer })
    }

    /** The result screen's title once the marking has an outcome: success, error or saved offline. */
    private fun result(process: ProcessPointMarkingActivity): CharSequence {
        val title = process.findViewById<TextView>(R.id.tvTitle)
        // The three final titles; any other title means the marking is still under way.
        val outcomes = listOf(R.string.title_success, R.string.text_error, R.string.text_register_saved).map { process.getString(it) }
        assertTrue(idleUntil(30_000) { title.text in outcomes })
        return title.text
    }

    private fun logIn(vararg permissions: String) {
        // Fine location is granted at every login; the camera is granted only when a caller passes
        // it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, *permissions)
        KioskTestSupport.logIn()
    }

    private fun next(type: Class<*>): Intent {
        var next: Intent? = null
        // nextStartedActivity removes each intent it returns, so intents for other activities are
        // dropped while waiting for the wanted type.
        assertTrue(idleUntil { next = shadowOf(app).nextStartedActivity; next?.component?.className == type.name })
        // Not null once the assertion above has passed.
        return next!!
    }
}
