package net.solnorix.kiosk

import android.Manifest
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.solnorix.kiosk.KioskTestSupport.idleUntil
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.di.DatabaseModule
import net.solnorix.kiosk.android.presentation.markings.MarkingsActivity
import net.solnorix.kiosk.host.ShadowLocationServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-mdpi", shadows = [ShadowLocationServices::class])
class MarkingsTest {
    private val stamp = System.nanoTime()

    @After fun after() { TimeZone.setDefault(null); KioskTestSupport.resetWorkManager() }

    @Test
    fun tabsListTheirRowsPageByPageWithTheTimeOfEachMarking() {
        // a device east of UTC: each marking's time is written as UTC and shown back in the device's zone
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        // two local rows, the first a stored QR-token marking (no photo), then 28 sent and confirmed
        val rows = List(30) { KioskTestSupport.marking(stamp + it, sent = it >= 2, saved = it >= 2) }
        val screen = openMarkings(listOf(rows[0].copy(photoBase64 = "", token = "T-$stamp")) + rows.drop(1))
        val list = screen.findViewById<RecyclerView>(R.id.recycleViewMarkings)
        val upload = screen.findViewById<Button>(R.id.btnUpload)
        // Locales lists saved rows whose createdAt its own date expression reads; it reads none that the app writes
        assertTrue(idleUntil { upload.text == screen.getString(R.string.text_info_status_finished) })
        assertFalse(upload.isEnabled)

        // Enviadas: sent and confirmed rows, 25 a page, the next page at the end of the list
        screen.findViewById<View>(R.id.syncedButton).performClick()
        assertTrue(idleUntil { list.adapter?.itemCount == 25 && list.findViewHolderForAdapterPosition(0) != null })
        list.scrollToPosition(24)
        assertTrue(idleUntil { list.adapter?.itemCount == 28 })
        assertEquals(screen.getString(R.string.text_btn_markings_count, "28"), upload.text.toString())
        assertFalse(upload.isEnabled)

        // Todas: every row, the QR-token marking first, shown with its time
        screen.findViewById<View>(R.id.allButton).performClick()
        assertTrue(idleUntil { list.adapter?.itemCount == 25 && list.findViewHolderForAdapterPosition(0) != null })
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        val shown = LocalDateTime.parse("${item.findViewById<TextView>(R.id.dateItem).text} ${item.findViewById<TextView>(R.id.timeItem).text}",
            DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.US))
        assertTrue("shown $shown", Duration.between(shown, LocalDateTime.now()).abs() < Duration.ofMinutes(2))
        KioskTestSupport.screenshot(screen, "markings-all")
        list.scrollToPosition(24)
        assertTrue(idleUntil { list.adapter?.itemCount == 30 })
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
        val dao = DatabaseModule().provideAppDatabase(app).registerDao()
        runBlocking { rows.forEach { dao.insert(it) } }
        return Robolectric.buildActivity(MarkingsActivity::class.java, next).setup().get()
    }
}
