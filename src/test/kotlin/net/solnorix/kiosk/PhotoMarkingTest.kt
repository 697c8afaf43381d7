/*
 * Runs photo marking and local-store sync end to end under Robolectric, with shadowed camera,
 * surfaces, JPEG image and location, against the backend and a face service. loggedIn logs in and
 * waits for Home to store the config rows the flows read. It then stops Home and background sync
 * and returns the app database, which tests seed and inspect directly. mark walks one marking from
 * btnMarkingPoint through the camera shutter to the result fragment and returns its title and
 * description. syncDialog presses the same button on a full store and starts the sync dialog.
 * person creates a Person in the seeded organisation and registers its face with the face service.
 * Config overrides go into the database after loggedIn and before the screen acts, and
 * endCameraTest runs after every test.
 */
package net.solnorix.kiosk

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.solnorix.kiosk.KioskTestSupport.idleUntil
import net.solnorix.kiosk.KioskTestSupport.parse
import net.solnorix.kiosk.KioskTestSupport.seed
import net.solnorix.kiosk.android.common.extension.flowWithDomainException
import net.solnorix.kiosk.android.common.workers.CheckImageHashWorker
import net.solnorix.kiosk.android.data.database.AppConfigEntity
import net.solnorix.kiosk.android.data.database.AppDatabase
import net.solnorix.kiosk.android.di.DatabaseModule
import net.solnorix.kiosk.android.domain.exception.RegistrationFailureException
import net.solnorix.kiosk.android.presentation.common.dialog.SyncLocalMarkingsDialog
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views.ProcessPointMarkingFragment
import net.solnorix.kiosk.host.ShadowCaptureSession
import net.solnorix.kiosk.host.ShadowJpegSurfaceImage
import net.solnorix.kiosk.host.ShadowLocationServices
import net.solnorix.kiosk.host.ShadowSurfaceViewWithSurface
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowImageReader
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.net.UnknownHostException
import java.util.Base64

/** J8 (mark attendance with a photo) and J9 (sync local markings when the local store is full). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-mdpi", shadows = [ShadowSurfaceViewWithSurface::class, ShadowCaptureSession::class,
    ShadowImageReader::class, ShadowJpegSurfaceImage::class, ShadowLocationServices::class])
class PhotoMarkingTest {
    /**
     * Read through a getter on each use rather than stored in a field.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * JUnit runs this after every test, including one that failed.
     */
    @After fun after() = KioskTestSupport.endCameraTest()

    @Test fun photoOfARegisteredPersonMarksWithTheirNameAndQueuesTheHashCheck() {
        val db = loggedIn()
        val face = KioskTestSupport.photo(System.nanoTime())
        // Registers the very photo that will be shot, so the face service recognises it as this
        // person.
        val (personId, name) = person("Rosa", face)
        val marking = Robolectric.buildActivity(MarkingPointActivity::class.java).setup()

        var stored: String? = null
        // The hash check is queued while the result shows. The photo is read at that point because
        // a confirmed hash deletes the stored row.
        val shown = mark(marking.get(), face) {
            assertTrue("hash check queued", WorkManager.getInstance(app).getWorkInfosByTag(CheckImageHashWorker.TAG).get().isNotEmpty())
            // read now: a confirmed hash removes the row
            stored = runBlocking { db.registerDao().getLastMarking() }!!.photoBase64
        }
        // the result screen cancels the hash checks it queued when it closes
        assertTrue(idleUntil { WorkManager.getInstance(app).getWorkInfosByTag(CheckImageHashWorker.TAG).get().all { it.state == WorkInfo.State.CANCELLED } })
        // Expects title success and the person's full name, as returned by person.
        assertEquals(listOf(app.getString(R.string.title_success), name), shown)
        // Queries FaceCheck rows pointing at this person. Exactly one means exactly one marking
        // reached the server.
        val checks = parse("GET", "/classes/FaceCheck?where=" + URLEncoder.encode(
            JSONObject().put("person", pointer("Person", personId)).toString(), "UTF-8")).getJSONArray("results")
        assertEquals(1, checks.length())
        // The hash the server recorded must equal the hash of the locally stored photo, which ties
        // the check to that photo.
        assertEquals(KioskTestSupport.fileHash(stored!!),
            checks.getJSONObject(0).getString("fileHash"))
        marking.pause().stop().destroy()
    }

    @Test fun unknownFaceShowsTheServerRefusalAndAnUnreachableServiceSavesOffline() {
        val db = loggedIn()
        // Ana is registered with one photo and a different photo is marked, so the face is
        // unknown.
        person("Ana", KioskTestSupport.photo(System.nanoTime()))
        val marking = Robolectric.buildActivity(MarkingPointActivity::class.java).setup()
        assertEquals(listOf(app.getString(R.string.text_error), "Rostro no reconocido"),
            mark(marking.get(), KioskTestSupport.photo(System.nanoTime())))

        // Repoints the marking service at port 1 on the loopback address, which the test expects
        // to be unreachable. The next upload fails and the marking falls back to local storage.
        runBlocking { db.appConfigDao().insert(AppConfigEntity("appTimeCheckURL", "https://127.0.0.1:1/face-check")) }
        // The count is taken first, so the +1 below is exactly this marking.
        val before = runBlocking { db.registerDao().getLocalMarkingsCount() }
        assertEquals(listOf(app.getString(R.string.text_register_saved), app.getString(R.string.success)),
            mark(marking.get(), KioskTestSupport.photo(System.nanoTime())))
        val kept = runBlocking { db.registerDao().getLastMarking() }!!
        assertEquals(before + 1, runBlocking { db.registerDao().getLocalMarkingsCount() })
        // The kept row is marked neither sent nor saved on the server and still holds its photo
        // for a later upload.
        assertTrue(kept.sentToServer == false && kept.savedInServer == false && kept.photoBase64.isNotEmpty())
        marking.pause().stop().destroy()
    }

    @Test fun fullLocalStoreOpensSyncDialogThatUploadsPagesAndVerifiesHashes() {
        val db = loggedIn()
        val rows = 26 // more than one page of 25; the last a stored QR-token marking, sent by its token
        // A person identified by a QR token, so a stored marking can be sent by that token.
        val token = KioskTestSupport.person("Qr", "T-${System.nanoTime()}")
        runBlocking {
            // A limit of 3 local markings, far below 26, makes the store full. btnMarkingPoint
            // then opens the sync dialog instead of the camera.
            db.appConfigDao().insert(AppConfigEntity("APP_LOCAL_CHECK_MAX_QUANTITY", "3"))
            repeat(rows - 1) { db.registerDao().insert(KioskTestSupport.marking(System.nanoTime(), sent = false, saved = false)) }
            db.registerDao().insert(KioskTestSupport.marking(0, sent = false, saved = false).copy(photoBase64 = "", token = token))
        }
        val marking = Robolectric.buildActivity(MarkingPointActivity::class.java).setup()
        val sync = syncDialog(marking.get())
        val status = sync.requireView().findViewById<TextView>(R.id.infoStatus)
        val seen = linkedSetOf<String>()
        // Records each distinct status text while polling for up to 90 s until the dialog
        // dismisses itself. The linked set keeps texts in the order seen and drops repeats.
        assertTrue("dialog closes", idleUntil(90_000) { seen += status.text.toString(); sync.dialog?.isShowing != true })
        // progress texts (each soon replaced by the next): uploading "rows / left", validating "n of rows"
        assertTrue(seen.toString(), seen.any { it.startsWith(app.getString(R.string.text_uploading_markings_status, "$rows", "")) })
        // The validating text is formatted with the regex \d+ in place of the progress count and
        // then used as a pattern.
        assertTrue(seen.toString(), seen.any { it.matches(Regex(app.getString(R.string.text_validating_markings_status, "\\d+", "$rows"))) })
        assertTrue(seen.toString(), app.getString(R.string.text_markings_uploaded, "$rows") in seen)
        // a token marking has no photo whose hash the server could confirm: it stays, the others are removed
        assertTrue(seen.toString(), app.getString(R.string.text_markings_confirmed_status, "${rows - 1}", "$rows") in seen)
        // Only the token row remains. getAll(30, 0) reads up to 30 rows from the start, more than
        // the 26 inserted.
        assertEquals(listOf(token), runBlocking { db.registerDao().getAll(30, 0) }.map { it.token })
        val where = URLEncoder.encode("""{"token":"$token","status":"success"}""", "UTF-8")
        // The token marking reached the server once, with status success.
        assertEquals(1, parse("GET", "/classes/FaceCheck?where=$where").getJSONArray("results").length())
        marking.pause().stop().destroy()
    }

    @Test fun syncDialogReportsAFailedUploadOrARefusedSessionAndKeepsTheMarkings() {
        val db = loggedIn()
        // Keeps the real service row so it can be put back before the retry.
        val service = runBlocking { db.appConfigDao().getConfigByName("appTimeCheckURL")!! }
        runBlocking {
            // A limit of 1 with two stored rows makes the store full.
            db.appConfigDao().insert(AppConfigEntity("APP_LOCAL_CHECK_MAX_QUANTITY", "1"))
            db.appConfigDao().insert(AppConfigEntity("appTimeCheckURL", "https://127.0.0.1:1/face-check"))
            // Two rows are inserted, and both must still be there at the end.
            repeat(2) { db.registerDao().insert(KioskTestSupport.marking(System.nanoTime(), sent = false, saved = false)) }
        }
        val marking = Robolectric.buildActivity(MarkingPointActivity::class.java).setup()
        val sync = syncDialog(marking.get())
        val view = sync.requireView()
        val status = view.findViewById<TextView>(R.id.infoStatus)
        // Uploading to the unreachable service ends in text_error_failed_markings within 20 s.
        assertTrue(idleUntil(20_000) { status.text == app.getString(R.string.text_error_failed_markings) })
        assertTrue("sync can be retried", view.findViewById<View>(R.id.btnAction).isEnabled)

        // the service is back, but the server has ended the kiosk's session: the retry stops at the first marking
        runBlocking { db.appConfigDao().insert(service) }
        // Looks up the kiosk's _Session row by its stored token and deletes it on the server, so
        // the retry's requests are refused.
        val where = URLEncoder.encode("""{"sessionToken":"${KioskTestSupport.configuration().sessionToken}"}""", "UTF-8")
        val session = parse("GET", "/classes/_Session?where=$where").getJSONArray("results").getJSONObject(0)
        parse("DELETE", "/classes/_Session/${session.getString("objectId")}")
        view.findViewById<View>(R.id.btnAction).performClick()
        // On a refused session the dialog stays open and both markings remain stored.
        assertTrue(idleUntil(20_000) { status.text == app.getString(R.string.text_error_invalid_session) })
        assertTrue(sync.dialog?.isShowing == true)
        assertEquals(2, runBlocking { db.registerDao().getLocalMarkingsCount() })
        marking.pause().stop().destroy()
    }

    /** The marking uploads' flow: its own network failures and errors become the app's exceptions; a collector's error or early stop passes through. */
    @Test fun uploadFlowMapsOnlyItsOwnFailures() = runBlocking {
        // first() takes 1 and stops the flow early. That early stop must not be turned into an app
        // exception.
        assertEquals(1, flowWithDomainException<Int> { emit(1); emit(2) }.first())
        val own = IllegalStateException("collector")
        // An exception thrown by the collector comes back as the very same instance, not wrapped.
        assertSame(own, runCatching { flowWithDomainException<Int> { emit(1) }.collect { throw own } }.exceptionOrNull())
        // A network failure inside the flow, here UnknownHostException, becomes a
        // RegistrationFailureException.
        assertTrue(runCatching { flowWithDomainException<Int> { throw UnknownHostException() }.collect {} }.exceptionOrNull() is RegistrationFailureException)
    }

    /** Presses btnMarkingPoint on a full local store: the sync dialog opens (no camera) and its sync is started. */
    private fun syncDialog(screen: MarkingPointActivity): SyncLocalMarkingsDialog {
        screen.findViewById<View>(R.id.btnMarkingPoint).performClick()
        var sync: SyncLocalMarkingsDialog? = null
        assertTrue(idleUntil(5_000) {
            // Found by the simple class name used as its fragment tag.
            sync = screen.supportFragmentManager.findFragmentByTag(SyncLocalMarkingsDialog::class.simpleName) as SyncLocalMarkingsDialog?
            sync?.dialog?.isShowing == true
        })
        // No camera screen was started, because the store is full.
        assertNull("no camera while the store is full", shadowOf(screen).nextStartedActivity)
        val view = sync!!.requireView()
        // pressed once the dialog has counted the markings (its progress bar is sized to them), as a user would
        assertTrue(idleUntil(5_000) { view.findViewById<ProgressBar>(R.id.progress_markings).max != 100 })
        view.findViewById<View>(R.id.btnAction).performClick()
        return sync!!
    }

    /**
     * Logs in, lets Home load the app's config rows, then closes Home and stops the app's background sync so that
     * they leave the test's markings alone. Returns the app's database.
     */
    private fun loggedIn(): AppDatabase {
        // Camera and fine location are granted up front, so the marking and camera screens do not
        // stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        val home = KioskTestSupport.logIn()
        val db = DatabaseModule().provideAppDatabase(app)
        // The config codes the marking and sync flows read. The wait below needs every one of them
        // present.
        val codes = listOf("APP_LOCAL_CHECK_MAX_QUANTITY", "appTimeCheckURL", "appTimeCheckFaceRegistrationURL",
            "appTimeCheckPersonsRegisteredURL", "appTimeCheckFileHashValidationURL", "appCheckCameraSelection",
            "appCheckCameraSelectionButtonEnabled")
        // check throws IllegalStateException with "no app config" if Home has not stored them all
        // within 20 s.
        check(idleUntil(20_000) { runBlocking { codes.all { db.appConfigDao().getConfigByName(it) != null } } }) { "no app config" }
        home.pause().stop().destroy()
        KioskTestSupport.stopBackgroundSync()
        // Empties the queue of started activities, so later nextStartedActivity calls see only
        // launches from the test itself.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return db
    }

    /** A person of the kiosk's organisation whose [face] the face service holds (as the photo register sends it). */
    private fun person(firstName: String, face: File): Pair<String, String> {
        // A nanoTime-based last name keeps persons from different runs apart and makes the
        // returned full name unique.
        val lastName = "T3-${System.nanoTime()}"
        val id = parse("POST", "/classes/Person", JSONObject().put("firstName", firstName).put("lastName", lastName)
            .put("organization", pointer("Organization", seed.getValue("ORG"))).toString()).getString("objectId")
        // Posts straight to the face service's registration endpoint with a Person pointer and the
        // base64 photo.
        val c = URL("https://tface.vendor.example/face-registration").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { out ->
            out.write(JSONObject().put("person", pointer("Person", id))
                .put("base64", Base64.getEncoder().encodeToString(face.readBytes())).toString().toByteArray())
        }
        // Any status other than 200 stops the test with the code in the message.
        check(c.responseCode == 200) { "face-registration -> ${c.responseCode}" }
        return id to "$firstName $lastName"
    }

    /**
     * Builds a Parse pointer object for className and id, used in where clauses and request
     * bodies.
     */
    private fun pointer(className: String, id: String) =
        JSONObject().put("__type", "Pointer").put("className", className).put("objectId", id)

    /**
     * Marks with [photo] as a person at the kiosk does: btnMarkingPoint, the camera screen's shutter, then the result
     * screen. [onResult] runs while the result shows; returns its title and description once the screen has closed.
     */
    private fun mark(screen: MarkingPointActivity, photo: File, onResult: () -> Unit = {}): List<String> {
        // Passes the photo path in the kiosk.cameraImage system property, which is set before the
        // camera opens.
        System.setProperty("kiosk.cameraImage", photo.path)
        screen.findViewById<View>(R.id.btnMarkingPoint).performClick()
        var next: Intent? = null
        // The camera intent must appear within 5 s. A full store would open the sync dialog
        // instead and fail here.
        check(idleUntil(5_000) { next = shadowOf(screen).nextStartedActivity; next != null }) { "camera not opened" }
        assertEquals(MarkingPointCameraActivity::class.java.name, next!!.component?.className)
        val camera = Robolectric.buildActivity(MarkingPointCameraActivity::class.java, next).setup()
        val shutter = camera.get().findViewById<View>(R.id.btnTakePhoto)
        // An enabled shutter is taken as the sign that the camera is bound and ready to shoot.
        check(idleUntil { shutter.isEnabled }) { "camera not bound" }
        shutter.performClick()
        var shown = emptyList<String>()
        check(idleUntil(20_000) {
            // The result is the first child of the primary navigation fragment. The safe cast
            // leaves null until a ProcessPointMarkingFragment is there.
            val result = camera.get().supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.firstOrNull() as? ProcessPointMarkingFragment
            // toString on a null text gives "null", hence the check for that string as well as for
            // empty.
            shown = listOf(R.id.tvTitle, R.id.tvStatusDescription).map { result?.view?.findViewById<TextView>(it)?.text.toString() }
            shown[1].isNotEmpty() && shown[1] != "null"
        }) { "no result: $shown" }
        // onResult runs while the result is still showing, before the screen closes itself.
        onResult()
        // The result screen must finish on its own within 5 s.
        check(idleUntil(5_000) { camera.get().isFinishing }) { "result screen stays" }
        camera.pause().stop().destroy()
        return shown
    }
}
