/*
 * Robolectric tests of the app's background workers against the backend and the local database.
 * Each test first calls loggedIn. It sets app and db, waits for Home's device-info row, closes
 * Home and stops the sync started at login, so only work the test dispatches or enables touches
 * the rows. Results come from polling the database, WorkManager's work infos and the backend's
 * FaceCheck and config endpoints.
 */
package net.solnorix.kiosk

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import net.solnorix.kiosk.KioskTestSupport.faceChecks
import net.solnorix.kiosk.KioskTestSupport.fileHash
import net.solnorix.kiosk.KioskTestSupport.idleUntil
import net.solnorix.kiosk.android.SiakApplication
import net.solnorix.kiosk.android.common.workers.CheckImageHashWorker
import net.solnorix.kiosk.android.common.workers.CheckImageHashWorkerDispatcher
import net.solnorix.kiosk.android.data.database.AppConfigEntity
import net.solnorix.kiosk.android.data.database.AppDatabase
import net.solnorix.kiosk.android.di.DatabaseModule
import net.solnorix.kiosk.host.ShadowLocationServices
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class WorkersTest {
    /**
     * Set by loggedIn; every test calls it first, since reading a lateinit before it is set
     * throws.
     */
    private lateinit var app: SiakApplication
    private lateinit var db: AppDatabase

    @After fun after() = KioskTestSupport.resetWorkManager()

    /** Logged in, Home's upkeep done and Home closed, the sync worker the app started with stopped. */
    private fun loggedIn() {
        val home = KioskTestSupport.logIn()
        app = home.get().application as SiakApplication
        db = DatabaseModule().provideAppDatabase(app)
        // Waiting for the APP_DEVICE_INFO row lets Home's start-up upkeep finish before Home is
        // destroyed.
        assertTrue(idleUntil { runBlocking { db.appConfigDao().getConfigByName("APP_DEVICE_INFO") != null } })
        home.pause().stop().destroy()
        KioskTestSupport.stopBackgroundSync()
    }

    /** J14 RegisterWorker: pending markings are uploaded, then removed once the face service confirms their hash; a QR-token marking sent before, with no photo to confirm, is removed and not sent again. */
    @Test
    fun registerWorkerUploadsPendingMarkingsAndRemovesConfirmedOnes() {
        loggedIn()
        // A never-sent marking with a unique photo, which the worker must upload.
        val pending = KioskTestSupport.marking(System.nanoTime(), sent = false, saved = false)
        val token = KioskTestSupport.person("Qr", "W-${System.nanoTime()}")
        // The second row is already sent and has an empty photo and a person's token, so no photo
        // hash can confirm it.
        runBlocking { db.registerDao().insert(pending); db.registerDao().insert(KioskTestSupport.marking(0, sent = true, saved = false).copy(photoBase64 = "", token = token)) }
        app.registerWorkerDispatcher.dispatch()
        // Exactly one face check for the photo: uploaded once, not twice.
        assertTrue(idleUntil(20_000) { faceChecks(pending.photoBase64) == 1 })
        // Both rows must leave the table: the first once its hash is confirmed, the token row
        // without a confirmation.
        assertTrue(idleUntil(40_000) { runBlocking { db.registerDao().getAll(10, 0) }.isEmpty() })
        val where = URLEncoder.encode("""{"token":"$token"}""", "UTF-8")
        // No FaceCheck exists for the token, so the already-sent row was not sent again.
        assertEquals(0, KioskTestSupport.parse("GET", "/classes/FaceCheck?where=$where").getJSONArray("results").length())
    }

    /** J14 HeartBeatWorker and AppConfigWorker, as enqueued at the app's start: once the network is up they store a new heartbeat and refresh the config rows. */
    @Test
    fun heartBeatAndAppConfigWorkersRunOnceTheNetworkIsUp() {
        loggedIn()
        val config = db.appConfigDao()
        // The heartbeat stored before the network comes up, to see it replaced.
        val heartbeat = runBlocking { config.getConfigByName("APP_DEVICE_INFO")!!.value }
        // A local value that the config refresh must overwrite with the server's value.
        runBlocking { config.insert(AppConfigEntity("APP_LOCAL_CHECK_MAX_QUANTITY", "0")) }

        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network Wi-Fi, internet and validated capabilities and passes them to
        // each registered callback, so anything waiting for connectivity sees the network come up.
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED).forEach { shadowOf(caps).addCapability(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }

        // The server's value for this key, read as text, is what the row must hold after the
        // refresh.
        val quantity = KioskTestSupport.parse("GET", "/config").getJSONObject("params").get("APP_LOCAL_CHECK_MAX_QUANTITY").toString()
        assertTrue(idleUntil(20_000) { runBlocking { config.getConfigByName("APP_LOCAL_CHECK_MAX_QUANTITY")?.value } == quantity })
        // A changed heartbeat shows the heartbeat worker ran; the new JSON must report status
        // success.
        assertTrue(idleUntil { runBlocking { config.getConfigByName("APP_DEVICE_INFO")?.value } != heartbeat })
        assertEquals("success", JSONObject(runBlocking { config.getConfigByName("APP_DEVICE_INFO")!!.value!! }).getString("status"))
    }

    /** J14 CheckImageHashWorker: a marking whose photo the face service holds is confirmed and removed; one it does not hold stays. */
    @Test
    fun checkImageHashWorkerRemovesOnlyConfirmedMarkings() {
        loggedIn()
        val dao = db.registerDao()
        val received = KioskTestSupport.marking(System.nanoTime(), sent = true, saved = false)
        val unknown = KioskTestSupport.marking(System.nanoTime(), sent = true, saved = false)
        runBlocking { dao.insert(received); dao.insert(unknown) }
        // Only the received marking's photo hash is recorded on the backend, with status success.
        KioskTestSupport.parse("POST", "/classes/FaceCheck", JSONObject().put("fileHash", fileHash(received.photoBase64)).put("status", "success").toString())
        // One hash-check job for each stored row, given the row's uid and photo hash.
        runBlocking { dao.getAll(10, 0) }.forEach { CheckImageHashWorkerDispatcher(app).dispatch(it.uid, fileHash(it.photoBase64)) }
        val work = WorkManager.getInstance(app)
        // Waits until exactly two tagged jobs exist and both have finished.
        assertTrue(idleUntil(30_000) { work.getWorkInfosByTag(CheckImageHashWorker.TAG).get().let { it.size == 2 && it.all { w -> w.state.isFinished } } })
        val left = runBlocking { dao.getAll(10, 0) }
        // Only the unknown marking's row remains.
        assertEquals(listOf(unknown.photoBase64), left.map { it.photoBase64 })
        // assertNotEquals(true) accepts false or null, so the unconfirmed row is not marked as
        // validated.
        assertNotEquals(true, left.single().hashValidated)
    }
}
