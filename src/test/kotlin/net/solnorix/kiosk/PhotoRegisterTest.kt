/*
 * Robolectric tests for registering a person's face photo: one drives the whole flow from Home
 * through the people search and the camera to the processing screen, one checks the search filter
 * alone, and one feeds the processing screen a person the service does not know. Robolectric only
 * records activity starts, so each test takes the recorded intent from a shadow and builds the
 * next activity from it by hand. Results from the search screen are likewise handed back by hand.
 * The outcome is checked against the backend through KioskTestSupport.parse.
 */
package net.solnorix.kiosk

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import net.solnorix.kiosk.KioskTestSupport.idleUntil
import net.solnorix.kiosk.KioskTestSupport.parse
import net.solnorix.kiosk.android.presentation.register.photoregister.PhotoRegisterActivity
import net.solnorix.kiosk.android.presentation.register.photoregister.ProcessPhotoRegisterActivity
import net.solnorix.kiosk.android.presentation.register.photoregister.search.SearchPeopleActivity
import net.solnorix.kiosk.host.ShadowCaptureSession
import net.solnorix.kiosk.host.ShadowJpegSurfaceImage
import net.solnorix.kiosk.host.ShadowSurfaceViewWithSurface
import org.junit.After
import org.junit.Assert.assertEquals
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
@Config(shadows = [ShadowSurfaceViewWithSurface::class, ShadowCaptureSession::class, ShadowJpegSurfaceImage::class])
class PhotoRegisterTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own stamp. The stamp makes
     * the people it creates unique, so a search for it matches only them.
     */
    private val stamp = System.nanoTime()

    @Before fun before() = KioskTestSupport.resetWorkManager()

    /**
     * JUnit runs this even when an assertion has failed, so the camera test is ended on every
     * path.
     */
    @After fun after() = KioskTestSupport.endCameraTest()

    @Test
    fun aPickedPersonsPhotoIsRegisteredAndRecognisedByTheFaceService() {
        // The id is checked later against the object_id extra and used in the FaceImage query.
        val personId = KioskTestSupport.person("Reg$stamp", "Foto")
        // The grants go on the application's shadow before any screen is built.
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA)
        val home = KioskTestSupport.logIn().get()
        home.findViewById<View>(R.id.btnPhotoRegister).performClick()
        // The intent is the one Home recorded, so the screen gets whatever extras Home put on it.
        val screen = Robolectric.buildActivity(PhotoRegisterActivity::class.java, next(home, PhotoRegisterActivity::class.java)).setup().get()
        val takePhoto = screen.findViewById<View>(R.id.btnTakePhoto)
        // idleUntil's result is asserted, so a condition that never comes true fails the test here
        // rather than at a later click.
        assertTrue(idleUntil { takePhoto.isEnabled })

        // no person picked yet: the camera button opens the people search first
        takePhoto.performClick()
        // Peeking leaves the intent queued; the next line then takes it off.
        assertTrue(idleUntil { shadowOf(screen).peekNextStartedActivityForResult() != null })
        val searchRequest = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SearchPeopleActivity::class.java.name, searchRequest.intent.component?.className)
        val search = Robolectric.buildActivity(SearchPeopleActivity::class.java, searchRequest.intent).setup().get()
        val people = search.findViewById<RecyclerView>(R.id.rvPeoples)
        // Waiting for more than one row means the full list is loaded, so the count of 1 below
        // shows filtering and not a partial load.
        assertTrue(idleUntil { (people.adapter?.itemCount ?: 0) > 1 })
        // Lower-case "reg" against the stored "Reg" checks that matching ignores case.
        search.findViewById<EditText>(R.id.etSearch).setText("reg$stamp")
        // The view holder must exist as well as the count, because the row is clicked next and
        // needs to be laid out.
        assertTrue(idleUntil { people.adapter?.itemCount == 1 && people.findViewHolderForAdapterPosition(0) != null })
        people.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the only row ends the search screen with its result set.
        assertTrue(search.isFinishing)
        // Robolectric does not deliver results itself; this passes the search screen's result code
        // and intent back to the screen that asked for them.
        shadowOf(screen).receiveResult(searchRequest.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        assertTrue(idleUntil { screen.findViewById<TextView>(R.id.selectPeople).text.toString() == "Reg$stamp Foto" })

        // The photo path is set before the second click, which goes on to capture now that a
        // person is picked.
        System.setProperty("kiosk.cameraImage", KioskTestSupport.photo(stamp).absolutePath)
        takePhoto.performClick()
        val processIntent = next(screen, ProcessPhotoRegisterActivity::class.java)
        assertEquals(personId, processIntent.getStringExtra("object_id"))
        val process = Robolectric.buildActivity(ProcessPhotoRegisterActivity::class.java, processIntent).setup().get()
        val title = process.findViewById<TextView>(R.id.tvTitle)
        // Waiting for either the success or the error title lets the next assertion report an
        // error as a wrong title rather than as a timeout.
        assertTrue(idleUntil(30_000) { title.text in listOf(process.getString(R.string.title_success), process.getString(R.string.text_error)) })
        assertEquals(process.getString(R.string.title_success), title.text)
        assertTrue(idleUntil { process.isFinishing })
        // the face service now holds a photo of that person
        val where = URLEncoder.encode("""{"person":{"__type":"Pointer","className":"Person","objectId":"$personId"}}""", "UTF-8")
        assertEquals(1, parse("GET", "/classes/FaceImage?where=$where").getJSONArray("results").length())
    }

    @Test
    fun searchMatchesFirstOrLastNameInAnyCaseAndAnEmptyBoxListsEveryone() {
        // A search for the upper-cased last name must still find this person, which covers the
        // case and last-name rules at once.
        KioskTestSupport.person("Ana$stamp", "Zeta$stamp")
        val search = Robolectric.buildActivity(SearchPeopleActivity::class.java).setup().get()
        val people = search.findViewById<RecyclerView>(R.id.rvPeoples)
        val box = search.findViewById<EditText>(R.id.etSearch)
        assertTrue(idleUntil { (people.adapter?.itemCount ?: 0) > 1 })
        // The full count is taken before filtering, so clearing the box must restore exactly this
        // many rows.
        val everyone = people.adapter!!.itemCount
        box.setText("ZETA$stamp")
        assertTrue(idleUntil { people.adapter?.itemCount == 1 && people.findViewHolderForAdapterPosition(0) != null })
        assertEquals("Ana$stamp Zeta$stamp", people.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvName).text)
        box.setText("")
        assertTrue(idleUntil { people.adapter?.itemCount == everyone })
    }

    @Test
    fun aRegistrationTheServiceRefusesShowsTheFailureAndGoesBack() {
        val app = KioskTestSupport.device()
        val intent = Intent(app, ProcessPhotoRegisterActivity::class.java)
            .putExtra("photo_path", KioskTestSupport.photo(stamp).absolutePath).putExtra("object_id", "unknown$stamp")
        val process = Robolectric.buildActivity(ProcessPhotoRegisterActivity::class.java, intent).setup().get()
        assertTrue(idleUntil { process.findViewById<TextView>(R.id.tvTitle).text == process.getString(R.string.text_error) })
        assertEquals(process.getString(R.string.text_fail_register), process.findViewById<TextView>(R.id.tvStatusDescription).text)
        assertTrue(idleUntil { process.isFinishing })
    }

    /** The next start of [type] by the app (earlier starts of other screens are passed over). */
    private fun next(from: Activity, type: Class<*>): Intent {
        // This is a var because the lambda assigns it on every poll.
        var next: Intent? = null
        // Each poll takes one recorded start off the application's queue, so starts of other
        // screens are dropped until one of the wanted type arrives.
        assertTrue(idleUntil { next = shadowOf(from.application).nextStartedActivity; next?.component?.className == type.name })
        return next!!
    }
}
