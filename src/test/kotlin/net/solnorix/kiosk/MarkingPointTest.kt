/*
 * Tests the kiosk marking screen's clock, its lock menu with PIN lock and unlock, and the marking
 * type dialog, all under Robolectric with the main looper advanced by idleUntil. The lock test
 * logs in and links the kiosk to a freshly created Device row. It then reads the PIN the app
 * writes to that row and drives the menu and keypad through openMenu, enter, click and asterisks.
 * The PIN-only test opens PinActivity twice through pinScreen, first to set a PIN and then to
 * unlock with it, so it depends on the set PIN being kept between the two screens. WorkManager is
 * reset before and after each test so queued work cannot cross tests.
 */
package net.solnorix.kiosk

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import net.solnorix.kiosk.KioskTestSupport.idleUntil
import net.solnorix.kiosk.KioskTestSupport.parse
import net.solnorix.kiosk.KioskTestSupport.seed
import net.solnorix.kiosk.android.presentation.common.dialog.CameraTypeDialog
import net.solnorix.kiosk.android.presentation.common.dialog.LockMenu
import net.solnorix.kiosk.android.presentation.common.pin.PinActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointActivity
import org.json.JSONObject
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

/** J7 (kiosk marking screen, lock menu, PIN lock/unlock) and J13 (marking type dialog). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
class MarkingPointTest {
    @Before fun before() = KioskTestSupport.resetWorkManager()
    @After fun after() = KioskTestSupport.resetWorkManager()

    @Test fun markingScreenLocksWithPinPushedToDeviceAndItsPinUnlocks() {
        KioskTestSupport.logIn()
        // the kiosk linked to a Device of its own (owned by the kiosk user as the seeded one is), as a pairing leaves it
        val acl = JSONObject().put(seed.getValue("KIOSK"), JSONObject().put("read", true).put("write", true))
        // A nanoTime-based deviceId keeps runs from colliding with earlier rows. The ACL grants
        // the kiosk user read and write, so the app can write to the row with the kiosk's session.
        val deviceId = parse("POST", "/classes/Device", JSONObject().put("deviceId", "t3-${System.nanoTime()}").put("ACL", acl).toString()).getString("objectId")
        // Saved locally before the marking screen opens, so the screen works with this device.
        KioskTestSupport.configuration().saveDeviceObjectId(deviceId)
        val device = "/classes/Device/$deviceId"
        val marking = Robolectric.buildActivity(MarkingPointActivity::class.java).setup()
        val screen = marking.get()
        val time = screen.findViewById<TextView>(R.id.time)
        // Expects 12-hour time with a leading zero: 09:05 matches, while 9:05 and 13:00 do not.
        assertTrue(idleUntil(3_000) { time.text.matches(Regex("(0[1-9]|1[0-2]):[0-5]\\d")) })
        assertTrue(screen.findViewById<TextView>(R.id.schedule).text in listOf("AM", "PM"))
        // Blanking the text and waiting for it to refill proves the clock keeps updating, rather
        // than being set only once.
        time.text = ""
        assertTrue("clock ticks", idleUntil(2_500) { time.text.isNotEmpty() })

        var pin = ""
        // Polls the Device row with idleUntil's default timeout until the app has written a
        // non-empty appPinStr.
        assertTrue(idleUntil { pin = parse("GET", device).optString("appPinStr"); pin.isNotEmpty() })
        // Requires four digits, all different: 4821 passes and 4421 fails. Distinct digits also
        // guarantee that pin.reversed() is a wrong PIN below.
        assertTrue(pin, pin.matches(Regex("\\d{4}")) && pin.toSet().size == 4)

        val menu = openMenu(screen)
        // While locked, the lock button reads unlock and Home is disabled.
        assertEquals(screen.getString(R.string.btn_menu_unlock), menu.findViewById<Button>(R.id.btnLock).text)
        assertFalse(menu.findViewById<View>(R.id.btnHome).isEnabled)
        menu.findViewById<View>(R.id.btnLock).performClick()
        // Drains started intents until the PinActivity one appears. generateSequence stops at
        // null, so first throws if the queue empties without it.
        val pinIntent = generateSequence { shadowOf(screen).nextStartedActivity }.first { it.component?.className == PinActivity::class.java.name }
        assertTrue(pinIntent.getBooleanExtra("locked", false))

        // Built from the captured intent, so the screen gets the extras the menu sent.
        val pinScreen = Robolectric.buildActivity(PinActivity::class.java, pinIntent).setup().get()
        assertTrue(idleUntil(3_000) { pinScreen.findViewById<TextView>(R.id.tvTitle).text == pinScreen.getString(R.string.title_unlock) })
        KioskTestSupport.screenshot(pinScreen, "J7-pin-unlock")
        // A wrong PIN leaves the screen open and clears the entered digits.
        enter(pinScreen, pin.reversed())
        assertFalse("wrong PIN refused", pinScreen.isFinishing)
        assertEquals(0, asterisks(pinScreen))
        enter(pinScreen, pin)
        assertTrue("right PIN unlocks", idleUntil(3_000) { pinScreen.isFinishing })

        val unlocked = openMenu(screen)
        // Once unlocked, the button reverts to lock and Home is enabled again.
        assertEquals(screen.getString(R.string.btn_lock), unlocked.findViewById<Button>(R.id.btnLock).text)
        assertTrue(unlocked.findViewById<View>(R.id.btnHome).isEnabled)
        marking.pause().stop().destroy()
    }

    @Test fun pinScreenLocksOnlyOnFourDigitsAndKeepsThem() {
        // locked = false opens the screen in set-PIN mode, titled title_lock.
        val lock = pinScreen(locked = false)
        assertEquals(lock.getString(R.string.title_lock), lock.findViewById<TextView>(R.id.tvTitle).text)
        // Three digits and check are refused and cleared, so the next entry starts from zero.
        enter(lock, "123")
        assertFalse("three digits refused", lock.isFinishing)
        assertEquals(0, asterisks(lock))
        // Of the five digits typed, only 5, 6, 7 and 8 are taken; the 9 meets the four-digit
        // limit.
        for (d in "56789") click(lock, d)
        assertEquals("a fifth digit is ignored", 4, asterisks(lock))
        // Delete removes the last digit, 8, which leaves 5, 6 and 7.
        lock.findViewById<View>(R.id.btnDelete).performClick()
        idleUntil(500) { false }
        assertEquals(3, asterisks(lock))
        // Adding 4 and checking sets the PIN to 5674.
        enter(lock, "4")
        assertTrue(idleUntil(3_000) { lock.isFinishing })

        val unlock = pinScreen(locked = true)
        // A fresh screen in unlock mode accepts 5674, so the PIN set above outlived the first
        // screen.
        enter(unlock, "5674")
        assertTrue("the kept digits unlock", idleUntil(3_000) { unlock.isFinishing })
    }

    @Test fun cameraTypeDialogButtonsCallTheirCallbacks() {
        // The marking screen serves only as an activity whose supportFragmentManager can host the
        // dialog.
        val host = Robolectric.buildActivity(MarkingPointActivity::class.java).setup()
        val calls = mutableListOf<String>()
        val type = CameraTypeDialog().apply {
            onWithContactListener = { calls += "with" }
            onWithoutContactListener = { calls += "without" }
            onCloseListener = { calls += "close" }
        }
        type.show(host.get().supportFragmentManager, "type")
        assertTrue(idleUntil(3_000) { type.dialog?.isShowing == true })
        val dialog = type.requireDialog()
        // The two choice buttons run their callbacks but leave the dialog open. Only close
        // dismisses it.
        dialog.findViewById<View>(R.id.btnWithContact).performClick()
        dialog.findViewById<View>(R.id.btnWithoutContact).performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnClose).performClick()
        // Gives the dismissal time to take effect before isShowing is read.
        idleUntil(500) { false }
        assertEquals(listOf("with", "without", "close"), calls)
        assertFalse(dialog.isShowing)
        host.pause().stop().destroy()
    }

    /**
     * Taps btnMenu and waits until the LockMenu fragment, tagged with its simple class name, shows
     * its dialog. Returns that dialog so its buttons can be read.
     */
    private fun openMenu(screen: MarkingPointActivity): android.app.Dialog {
        screen.findViewById<View>(R.id.btnMenu).performClick()
        var menu: LockMenu? = null
        assertTrue(idleUntil(3_000) {
            menu = screen.supportFragmentManager.findFragmentByTag(LockMenu::class.java.simpleName) as LockMenu?
            menu?.dialog?.isShowing == true
        })
        return menu!!.requireDialog()
    }

    /** Opens the PIN screen as the lock menu does. */
    private fun pinScreen(locked: Boolean): PinActivity {
        // Carries the same extras as the menu's intent. Only locked differs between the two calls
        // in pinScreenLocksOnlyOnFourDigitsAndKeepsThem.
        val intent = Intent(ApplicationProvider.getApplicationContext(), PinActivity::class.java).putExtra("type", 2).putExtra("locked", locked)
        val screen = Robolectric.buildActivity(PinActivity::class.java, intent).setup().get()
        // A non-empty title shows the screen has set itself up for its mode.
        assertTrue(idleUntil(3_000) { screen.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() })
        return screen
    }

    /**
     * ids is indexed by digit value, so '0' clicks tvZero and '7' clicks tvSeven. A non-digit
     * makes digitToInt throw. The 100 ms idle lets each press settle before the next.
     */
    private fun click(screen: PinActivity, digit: Char) {
        val ids = listOf(R.id.tvZero, R.id.tvOne, R.id.tvTwo, R.id.tvThree, R.id.tvFour, R.id.tvFive, R.id.tvSix,
            R.id.tvSeven, R.id.tvEight, R.id.tvNine)
        screen.findViewById<View>(ids[digit.digitToInt()]).performClick()
        idleUntil(100) { false }
    }

    /** Types the digits on the PIN keyboard and presses the check button. */
    private fun enter(screen: PinActivity, digits: String) {
        for (d in digits) click(screen, d)
        screen.findViewById<View>(R.id.btnCheck).performClick()
        idleUntil(300) { false }
    }

    /**
     * Counts the visible asterisk icons, which is the number of digits entered so far, from 0 to
     * 4.
     */
    private fun asterisks(screen: AppCompatActivity) =
        listOf(R.id.etIcon1, R.id.etIcon2, R.id.etIcon3, R.id.etIcon4).count { screen.findViewById<View>(it).visibility == View.VISIBLE }
}
