/*
 * Drives the login screen under Robolectric against the seeded Parse backend, covering form
 * sign-in, local validation, a refused login, pairing-code login and the external links. Each test
 * builds a fresh LoginActivity with openLogin and fills and clicks it through submit. It then
 * waits for the outcome with started or dialogMessage, which poll the main looper through
 * KioskTestSupport.idleUntil. Server state is read by querying Parse classes with where, and local
 * state through KioskTestSupport.configuration. before must run first so that app holds the device
 * Application whose started-activity queue the tests read.
 */
package net.solnorix.kiosk

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import net.solnorix.kiosk.android.presentation.home.HomeActivity
import net.solnorix.kiosk.android.presentation.login.LoginActivity
import net.solnorix.kiosk.android.presentation.webview.RestorePasswordActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
class LoginTest {
    /**
     * Set in before from KioskTestSupport.device(). Its shadow's queue of started activities is
     * where every screen change in these tests is observed.
     */
    private lateinit var app: Application
    /**
     * Holds the object ids and e-mail of the seeded records. getValue throws on a missing key,
     * while the [] lookups give null, which makes an equality check fail instead.
     */
    private val seed = KioskTestSupport.seed

    @Before fun before() { app = KioskTestSupport.device() }

    @After fun after() = KioskTestSupport.resetWorkManager()

    /**
     * setup() takes the activity through create, start, resume and visible, so its views and
     * listeners exist before submit touches them.
     */
    private fun openLogin() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * Sets both fields before clicking. Each call therefore fully replaces whatever an earlier
     * call in the same test left in them, which the validation loop relies on.
     */
    private fun submit(login: LoginActivity, user: String, password: String) {
        login.findViewById<EditText>(R.id.etUser).setText(user)
        login.findViewById<EditText>(R.id.etPassword).setText(password)
        login.findViewById<View>(R.id.btnLogin).performClick()
    }

    /**
     * Polls for up to 60 s and returns the first launched intent, or null on timeout.
     * nextStartedActivity removes the intent from the queue, so a later call sees only newer
     * launches.
     */
    private fun started(): Intent? {
        var next: Intent? = null
        KioskTestSupport.idleUntil(60_000) { next = shadowOf(app).nextStartedActivity; next != null }
        return next
    }

    /**
     * Waits until the newest dialog is showing, then reads the standard android.R.id.message view
     * of its window. Gives null if no dialog appeared or the dialog has no such view.
     */
    private fun dialogMessage(): CharSequence? {
        KioskTestSupport.idleUntil(60_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<TextView>(android.R.id.message)?.text
    }

    /**
     * The JSON where clause is URL-encoded because it carries braces and quotes. An empty match
     * returns an empty array, so a following getJSONObject(0) would throw.
     */
    private fun where(className: String, where: String) = KioskTestSupport.parse("GET",
        "/classes/$className?where=" + URLEncoder.encode(where, "UTF-8")).getJSONArray("results")

    /** J2: e-mail and password sign in, the Parse user's session, ids and place are stored, Home opens. */
    @Test
    fun formLoginStoresTheSessionAndOpensHome() {
        val login = openLogin()
        // Uses the valid seeded account, so the form passes the local checks and reaches the
        // server.
        submit(login, seed.getValue("KIOSK_EMAIL"), KioskTestSupport.KIOSK_PASSWORD)
        assertEquals(HomeActivity::class.java.name, started()?.component?.className)
        val stored = KioskTestSupport.configuration()
        // The kiosk user id, organization and place kept after login must match the seeded
        // records, in that order.
        assertEquals(listOf(seed["KIOSK"], seed["ORG"], seed["PLACE"]), listOf(stored.objectId, stored.organizationId, stored.webSocketPlaceObjectId))
        // Finds the _Session row by the stored token. This proves the token is a live server
        // session owned by the kiosk user.
        val session = where("_Session", JSONObject().put("sessionToken", stored.sessionToken).toString()).getJSONObject(0)
        assertEquals(seed["KIOSK"], session.getJSONObject("user").getString("objectId"))
    }

    /** J2 rule: an empty field or a malformed e-mail is refused on the device with a toast. */
    @Test
    fun emptyFieldOrMalformedEmailIsRefusedWithAToast() {
        val login = openLogin()
        // Three refused cases: empty user, empty password, and a user without an @ sign. The user
        // string doubles as the assertion message, so a failure names its case.
        for ((user, password) in listOf("" to "pw", seed.getValue("KIOSK_EMAIL") to "", "kiosk.example" to "pw")) {
            // Clears the recorded toasts, so the wait below succeeds only on a toast from this
            // iteration's click.
            ShadowToast.reset()
            submit(login, user, password)
            KioskTestSupport.idleUntil(5_000) { ShadowToast.getLatestToast() != null }
            assertEquals(user, "Invalid Credentials!", ShadowToast.getTextOfLatestToast())
        }
        // No activity was launched across all three attempts.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** J2 error path: a server refusal shows the error dialog, then the device is unlinked and the pairing renewed, which logs in once. */
    @Test
    fun refusedLoginShowsTheErrorUnlinksAndRenewsThePairing() {
        val login = openLogin()
        // Records the code shown now, so the renewed code can be told apart from it later.
        val code = KioskTestSupport.pairingCode(login)
        // Plants a place id as if left by an earlier login. Seeing it cleared later is the
        // evidence that the device was unlinked.
        val stored = KioskTestSupport.configuration().apply { saveWebSocketPlaceObjectId("left-by-an-earlier-login") }
        // a well-formed address (a top-level domain of any length) signs in, but the server knows no such account
        submit(login, "other@kiosk.travel", KioskTestSupport.KIOSK_PASSWORD)
        assertEquals(login.getString(R.string.cannot_get_session_place_id), dialogMessage())
        // Blocks until a code different from code is shown, that is, until the pairing has been
        // renewed after the refusal.
        val renewed = KioskTestSupport.pairingCode(login, not = code)
        assertEquals("", stored.webSocketPlaceObjectId) // unlinked: local data cleared
        assertNull(shadowOf(app).nextStartedActivity)
        var next: Intent? = null
        // Pushes credentials for the renewed code's login token until Home is launched, which
        // shows the renewed pairing is live.
        KioskTestSupport.pushUntil(KioskTestSupport.loginTokenId(renewed), "Tras un rechazo") {
            next = shadowOf(app).nextStartedActivity; next != null
        }
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        // A condition that never holds makes the looper run the full 5 s. A second Home launch
        // from a repeated login would have time to appear and fail the check below.
        KioskTestSupport.idleUntil(5_000) { false }
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(seed["KIOSK"], KioskTestSupport.configuration().objectId) // and stays logged in
    }

    /** J3: the pairing code is shown and renewed on tap; the LiveQuery update with the credentials logs the kiosk in and links it. */
    @Test
    fun pairingCodeLoginLinksTheKioskAndOpensHome() {
        val login = openLogin()
        val code = KioskTestSupport.pairingCode(login)
        // The LoginToken id behind the shown code. It must stay the same when the code is
        // regenerated.
        val tokenId = KioskTestSupport.loginTokenId(code)
        assertTrue(KioskTestSupport.screenshot(login, "login").length() > 0)
        // Tapping btnCodeGenerator changes the displayed code but must still point at the same
        // LoginToken row.
        login.findViewById<View>(R.id.btnCodeGenerator).performClick()
        assertEquals(tokenId, KioskTestSupport.loginTokenId(KioskTestSupport.pairingCode(login, not = code)))

        val home = KioskTestSupport.logInByPairing(login).get()
        assertTrue(home is HomeActivity)
        val stored = KioskTestSupport.configuration()
        assertEquals(seed["DEVICE"], stored.deviceObjectId)
        val session = where("_Session", JSONObject().put("sessionToken", stored.sessionToken).toString()).getJSONObject(0)
        // The map reads each pointer's objectId in the same order as the expected list, so the two
        // lists line up.
        assertEquals(listOf(seed["DEVICE"], tokenId, seed["APPMODE"], seed["PLACE"]),
            listOf("device", "loginToken", "appMode", "place").map { session.getJSONObject(it).getString("objectId") })
        assertEquals("Kiosco por código", session.getString("label"))
        // After a pairing login, the LoginToken row is flagged enabledToDoLogout on the server.
        assertTrue(KioskTestSupport.parse("GET", "/classes/LoginToken/$tokenId").getBoolean("enabledToDoLogout"))
        val device = KioskTestSupport.parse("GET", "/classes/Device/${seed["DEVICE"]}")
        assertTrue(device.has("appVersion") && device.has("heartBeatAt") && device.getBoolean("available"))
    }

    /** J3 error path: credentials pushed without a place are refused with the server's known message, and the pairing renewed. */
    @Test
    fun pairingLoginWithoutAPlaceShowsItsMessage() {
        val login = openLogin()
        val code = KioskTestSupport.pairingCode(login)
        val tokenId = KioskTestSupport.loginTokenId(code)
        // withPlace = false pushes credentials lacking a place. The push repeats until a dialog is
        // showing.
        KioskTestSupport.pushUntil(tokenId, "Sin lugar", withPlace = false) { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Debe iniciar sesión con modo Kiosco", dialogMessage())
        KioskTestSupport.pairingCode(login, not = code)
        assertNull(shadowOf(app).nextStartedActivity)
        // Deletes this LoginToken row so the refused pairing leaves no token behind.
        KioskTestSupport.parse("DELETE", "/classes/LoginToken/$tokenId")
    }

    /** J4: the two links open Custom Tabs on their URLs; the restore-password screen loads its page. */
    @Test
    fun linksOpenCustomTabsAndTheRestorePasswordPageLoads() {
        val login = openLogin()
        // Pairs each link view with the BuildConfig URL it must open.
        for ((link, url) in listOf(R.id.tvNewAccount to BuildConfig.NEW_ACCOUNT_URL, R.id.tvPasswordRecovery to BuildConfig.PASSWORD_RECOVERY_URL)) {
            login.findViewById<TextView>(link).performClick()
            val tab = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, tab.action)
            assertEquals(Uri.parse(url), tab.data)
            // CustomTabsIntent puts EXTRA_SESSION into every intent it builds, even without a
            // bound session. Its presence tells a Custom Tab apart from a plain ACTION_VIEW.
            assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        }
        val restore = Robolectric.buildActivity(RestorePasswordActivity::class.java, Intent(app, RestorePasswordActivity::class.java)).setup().get()
        // The shadow WebView's lastLoadedUrl records the last URL given to loadUrl.
        assertEquals("https://app.portal.example/forgot-password", shadowOf(restore.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
