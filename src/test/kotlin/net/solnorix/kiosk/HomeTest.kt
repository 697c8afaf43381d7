/*
 * Robolectric tests of the Home screen. Each test logs in through KioskTestSupport and checks the
 * results through Robolectric shadows and through master-key calls to the Parse server. They cover
 * the location request, the three menu buttons and the upkeep Home runs on resume. They also cover
 * unlinking with a working config table and with a broken one, and a logout pushed over LiveQuery.
 * After every test, resetWorkManager closes leftover activities and drops WorkManager, so no sync
 * or socket collector carries over into the next test.
 */
package net.solnorix.kiosk

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import net.solnorix.kiosk.KioskTestSupport.idleUntil
import net.solnorix.kiosk.android.di.DatabaseModule
import net.solnorix.kiosk.android.presentation.home.HomeActivity
import net.solnorix.kiosk.android.presentation.login.LoginActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointActivity
import net.solnorix.kiosk.android.presentation.markings.MarkingsActivity
import net.solnorix.kiosk.android.presentation.register.photoregister.PhotoRegisterActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Runs after every test, a failed one included, so one test's activities and queued work
     * cannot act on the next.
     */
    @After fun after() = KioskTestSupport.resetWorkManager()

    /**
     * Polls the application's queue of started activities. nextStartedActivity removes the intent
     * it returns, so each call sees only activities started since the previous one. The result is
     * null if none starts within timeoutMs.
     */
    private fun started(app: Application, timeoutMs: Long = 10_000): String? {
        var name: String? = null
        idleUntil(timeoutMs) { name = shadowOf(app).nextStartedActivity?.component?.className; name != null }
        return name
    }

    /**
     * Counts the server's _Session rows for this token; the where filter is the JSON
     * {"sessionToken": token}, URL-encoded into the query string.
     */
    private fun sessions(token: String) = KioskTestSupport.parse("GET", "/classes/_Session?where=" +
        URLEncoder.encode(JSONObject().put("sessionToken", token).toString(), "UTF-8")).getJSONArray("results").length()

    /**
     * Grants location before logging in, so tests of later flows start with the permission already
     * held.
     */
    private fun logInWithLocation(): HomeActivity {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        return KioskTestSupport.logIn().get()
    }

    /** J5: location is asked for; the menu opens its three screens; each resume sends the heartbeat, refreshes the config and uploads local markings. */
    @Test
    fun homeMenuOpensItsScreensAndResumeRunsTheUpkeep() {
        val controller = KioskTestSupport.logIn()
        val home = controller.get()
        val app = home.application
        // With nothing granted beforehand, Home asks for exactly one permission: fine location.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(home).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Robolectric shows no permission dialog, so the grant is set on the shadow and the result
        // is delivered to the callback by hand.
        home.onRequestPermissionsResult(HomeActivity.REQUEST_CODE_PERMISSIONS, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Clicks run in list order and each started() call takes the next intent, so opened names
        // the three screens in button order.
        val opened = listOf(R.id.btnMarkingPoint, R.id.btnPhotoRegister, R.id.btnListMarkings).map { home.findViewById<View>(it).performClick(); started(app) }
        assertEquals(listOf(MarkingPointActivity::class, PhotoRegisterActivity::class, MarkingsActivity::class).map { it.java.name }, opened)

        KioskTestSupport.stopBackgroundSync() // only Home syncs here
        val db = DatabaseModule().provideAppDatabase(app)
        // A nanoTime seed gives this row a photo unlike any earlier one, so faceChecks counts only
        // this row's upload.
        val local = KioskTestSupport.marking(System.nanoTime(), sent = false, saved = false)
        runBlocking { db.registerDao().insert(local) }
        // Pausing and resuming calls Home's onResume again, which is where the heartbeat, config
        // refresh and upload are checked to run.
        controller.pause().resume()
        // sent by Home's sync (a resume that overlaps an earlier one may send it again)
        assertTrue(idleUntil(20_000) { KioskTestSupport.faceChecks(local.photoBase64) >= 1 })
        // The upload counts as done once this pending-row query comes back empty.
        assertTrue(idleUntil { runBlocking { db.registerDao().getBySendToServerWithLimit(0, 10, 0) }.isEmpty() })
        val config = db.appConfigDao()
        assertTrue(idleUntil { runBlocking { config.getConfigByName("APP_DEVICE_INFO") } != null })
        // The expected value is read from the server's /config, so the test follows whatever
        // quantity the server holds; toString lets a numeric value compare with the stored string.
        val quantity = KioskTestSupport.parse("GET", "/config").getJSONObject("params").get("APP_LOCAL_CHECK_MAX_QUANTITY").toString()
        runBlocking {
            assertEquals("success", JSONObject(config.getConfigByName("APP_DEVICE_INFO")!!.value!!).getString("status"))
            assertEquals(quantity, config.getConfigByName("APP_LOCAL_CHECK_MAX_QUANTITY")?.value)
            assertEquals("https://tface.vendor.example/face-check", config.getConfigByName("appTimeCheckURL")?.value)
        }
    }

    /** J5 branch: a refused location permission still sets the menu up, with a toast. */
    @Test
    fun refusedLocationStillSetsUpTheMenuWithAToast() {
        val home = KioskTestSupport.logIn().get()
        // Nothing is granted on the shadow; only the denied result reaches Home.
        home.onRequestPermissionsResult(HomeActivity.REQUEST_CODE_PERMISSIONS, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(home.getString(R.string.permissions_not_granted), ShadowToast.getTextOfLatestToast())
        home.findViewById<View>(R.id.btnListMarkings).performClick()
        // The menu still responds after a refusal.
        assertEquals(MarkingsActivity::class.java.name, started(home.application))
    }

    /** J6: unlinking logs the session out on the server, clears the kiosk's settings and URL config and opens Login. */
    @Test
    fun unlinkLogsOutClearsTheKioskAndOpensLogin() {
        val home = logInWithLocation()
        val token = KioskTestSupport.configuration().sessionToken
        // Exactly one session exists before unlinking, so the zero afterwards shows that this
        // token's session was logged out on the server.
        assertEquals(1, sessions(token))
        home.findViewById<View>(R.id.btnUnlinkDevice).performClick()
        assertEquals(LoginActivity::class.java.name, started(home.application))
        assertEquals(0, sessions(token))
        val stored = KioskTestSupport.configuration()
        // Token and socket object id come back empty, and isAuthenticate turns false.
        assertEquals(listOf("", "", false), listOf(stored.sessionToken, stored.objectIdForWebSocket, stored.isAuthenticate()))
        // The URL config row no longer exists in Room after unlinking.
        assertNull(runBlocking { DatabaseModule().provideAppDatabase(home.application).appConfigDao().getConfigByName("appTimeCheckURL") })
    }

    /** J6 error path: when the kiosk's stored config cannot be cleared, a toast tells so and Login still opens, after 3 s. */
    @Test
    fun failedUnlinkShowsAToastThenOpensLoginAfterThreeSeconds() {
        val home = logInWithLocation()
        // With the table dropped, clearing the stored config throws, which drives Home into its
        // failure path.
        DatabaseModule().provideAppDatabase(home.application).openHelper.writableDatabase.execSQL("DROP TABLE AppConfigEntity")
        home.findViewById<View>(R.id.btnUnlinkDevice).performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == home.getString(R.string.text_logout_failed) })
        // Timed from the moment the toast is seen; the 2,500 ms bound below leaves slack under the
        // three-second wait before Login.
        val failedAt = System.currentTimeMillis()
        assertEquals(LoginActivity::class.java.name, started(home.application))
        assertTrue(System.currentTimeMillis() - failedAt > 2_500)
    }

    /** J6: a LiveQuery update on the kiosk's LoginToken with logoutSent and not enabledToDoLogout logs out from the open screen. */
    @Test
    fun liveQueryLogoutOnTheLoginTokenLogsOutFromTheOpenScreen() {
        val home = logInWithLocation()
        val stored = KioskTestSupport.configuration()
        val token = stored.sessionToken
        val loginToken = "/classes/LoginToken/${stored.objectIdForWebSocket}"
        idleUntil(3_000) { false } // Home's socket subscribes again
        // With enabledToDoLogout still true, this update alone must not log out, which the null
        // check over three seconds confirms.
        KioskTestSupport.parse("PUT", loginToken, """{"logoutSent":true,"enabledToDoLogout":true}""")
        assertNull(started(home.application, 3_000))
        // Only enabledToDoLogout is changed; logoutSent stays true from the previous PUT, so the
        // token now holds the pair that triggers the logout.
        KioskTestSupport.parse("PUT", loginToken, """{"enabledToDoLogout":false}""")
        assertEquals(LoginActivity::class.java.name, started(home.application))
        assertTrue(idleUntil { sessions(token) == 0 })
        assertTrue(idleUntil { !KioskTestSupport.configuration().isAuthenticate() }) // cleared once the server's logout returns
    }
}
