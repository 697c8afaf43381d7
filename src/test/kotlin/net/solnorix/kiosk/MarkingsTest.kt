package net.solnorix.kiosk

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.solnorix.kiosk.KioskTestSupport.idleUntil
import net.solnorix.kiosk.android.data.database.RegisterDao
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.di.DatabaseModule
import net.solnorix.kiosk.android.presentation.markings.MarkingsActivity
import net.solnorix.kiosk.host.ShadowLocationServices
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
import org.robolectric.annotation.GraphicsMode
import java.net.URLEncoder
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-mdpi", shadows = [ShadowLocationServices::class])
class MarkingsTest {
    private lateinit var dao: RegisterDao
    private val stamp = System.nanoTime()

    @Before fun before() = KioskTestSupport.resetWorkManager()
    @After fun after() = KioskTestSupport.resetWorkManager()

    @Test
    fun localMarkingsAreListedUploadedVerifiedAndCleared() {
        val local = List(2) { KioskTestSupport.marking(stamp + it, sent = false, saved = false) }
        val screen = openMarkings(local)
        val list = screen.findViewById<RecyclerView>(R.id.recycleViewMarkings)
        val upload = screen.findViewById<Button>(R.id.btnUpload)
        assertTrue(idleUntil { list.adapter?.itemCount == 2 })
        assertEquals(screen.resources.getQuantityString(R.plurals.btn_upload_markings, 2, 2), upload.text.toString())
        assertTrue(upload.isEnabled)
        KioskTestSupport.screenshot(screen, "markings-local")

        upload.performClick()
        val info = screen.findViewById<TextView>(R.id.infoStatus)
        val progress = screen.findViewById<ProgressBar>(R.id.progressBar)
        assertTrue(idleUntil { info.text.toString() == screen.getString(R.string.text_uploading_markings_status, "1", "2") && progress.progress == 50 })
        assertTrue(idleUntil { info.text.toString() == screen.getString(R.string.text_markings_uploaded, "2") })
        assertTrue(idleUntil(60_000) { info.text.toString() == screen.getString(R.string.text_markings_confirmed_status, "2", "2") })
        assertTrue(idleUntil { list.adapter?.itemCount == 0 && upload.text == screen.getString(R.string.text_info_status_finished) })
        // each photo reached the face service (its hash is stored there) and its row left Room
        local.forEach { assertEquals(1, KioskTestSupport.faceChecks(it.photoBase64)) }
        assertEquals(0, runBlocking { dao.getLocalMarkingsCount() })
    }

    @Test
    fun filtersListTheirRowsPageByPageWithTheTimeOfEachMarking() {
        val screen = openMarkings(List(30) { KioskTestSupport.marking(stamp + it, sent = it >= 27, saved = it >= 28) })
        val list = screen.findViewById<RecyclerView>(R.id.recycleViewMarkings)
        val upload = screen.findViewById<Button>(R.id.btnUpload)
        // Local: rows not yet sent or not yet confirmed, 25 a page, the next page at the end of the list
        assertTrue(idleUntil { list.adapter?.itemCount == 25 && list.findViewHolderForAdapterPosition(0) != null })
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        val shown = LocalDateTime.parse("${item.findViewById<TextView>(R.id.dateItem).text} ${item.findViewById<TextView>(R.id.timeItem).text}",
            DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.US))
        assertTrue("shown $shown", Duration.between(shown, LocalDateTime.now()).abs() < Duration.ofMinutes(2))
        list.scrollToPosition(24)
        assertTrue(idleUntil { list.adapter?.itemCount == 28 })
        assertEquals(screen.resources.getQuantityString(R.plurals.btn_upload_markings, 28, 28), upload.text.toString())

        screen.findViewById<View>(R.id.syncedButton).performClick()
        assertTrue(idleUntil { list.adapter?.itemCount == 3 })
        assertEquals(screen.getString(R.string.text_btn_markings_count, "3"), upload.text.toString())
        assertFalse(upload.isEnabled)

        screen.findViewById<View>(R.id.allButton).performClick()
        assertTrue(idleUntil { list.adapter?.itemCount == 25 })
        list.scrollToPosition(24)
        assertTrue(idleUntil { list.adapter?.itemCount == 30 })
    }

    @Test
    fun aRefusedSessionStopsTheUploadAndKeepsTheRowsLocal() {
        val screen = openMarkings(List(2) { KioskTestSupport.marking(stamp + it, sent = false, saved = false) })
        val list = screen.findViewById<RecyclerView>(R.id.recycleViewMarkings)
        val upload = screen.findViewById<Button>(R.id.btnUpload)
        assertTrue(idleUntil { list.adapter?.itemCount == 2 })
        // the server ends the kiosk's session
        val where = URLEncoder.encode("""{"sessionToken":"${KioskTestSupport.configuration().sessionToken}"}""", "UTF-8")
        val session = KioskTestSupport.parse("GET", "/classes/_Session?where=$where").getJSONArray("results").getJSONObject(0)
        KioskTestSupport.parse("DELETE", "/classes/_Session/${session.getString("objectId")}")

        upload.performClick()
        val info = screen.findViewById<TextView>(R.id.infoStatus)
        assertTrue(idleUntil { info.text.toString() == screen.getString(R.string.text_error_invalid_session) })
        assertTrue(idleUntil { upload.isEnabled && list.adapter?.itemCount == 2 })
        assertEquals(2, runBlocking { dao.getLocalMarkingsCount() })
    }

    @Test
    fun aStoredQrMarkingIsListedAndSentAgainByItsToken() {
        val personId = KioskTestSupport.person("Qr", "T-$stamp")
        val screen = openMarkings(listOf(KioskTestSupport.marking(stamp, sent = false, saved = false).copy(photoBase64 = "", token = personId)))
        val list = screen.findViewById<RecyclerView>(R.id.recycleViewMarkings)
        assertTrue(idleUntil { list.adapter?.itemCount == 1 })
        screen.findViewById<Button>(R.id.btnUpload).performClick()
        // the face service took it by the token, as the person's check
        val where = URLEncoder.encode("""{"token":"$personId","status":"success"}""", "UTF-8")
        assertTrue(idleUntil { KioskTestSupport.parse("GET", "/classes/FaceCheck?where=$where").getJSONArray("results").length() == 1 })
    }

    /** Home -> markings screen, with [rows] stored and the kiosk's background syncs (worker, Home) stopped. */
    private fun openMarkings(rows: List<RegisterEntity>): MarkingsActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = KioskTestSupport.logIn()
        home.get().findViewById<View>(R.id.btnListMarkings).performClick()
        var next: Intent? = null
        assertTrue(idleUntil { next = shadowOf(app).nextStartedActivity; next?.component?.className == MarkingsActivity::class.java.name })
        home.pause().stop().destroy()
        KioskTestSupport.stopBackgroundSync()
        dao = DatabaseModule().provideAppDatabase(app).registerDao()
        runBlocking { rows.forEach { dao.insert(it) } }
        return Robolectric.buildActivity(MarkingsActivity::class.java, next).setup().get()
    }
}
