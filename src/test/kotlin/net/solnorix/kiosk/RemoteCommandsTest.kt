package net.solnorix.kiosk

import android.Manifest
import android.app.Application
import android.provider.Settings
import androidx.work.WorkManager
import kotlinx.coroutines.runBlocking
import net.solnorix.kiosk.KioskTestSupport.idleUntil
import net.solnorix.kiosk.android.di.DatabaseModule
import net.solnorix.kiosk.host.ShadowLocationServices
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class RemoteCommandsTest {
    private val seed = KioskTestSupport.seed
    private lateinit var device: String

    @After fun after() = KioskTestSupport.resetWorkManager()

    /**
     * A kiosk paired by code on a Device of its own (its commands reach no other test's kiosk), once Home has
     * subscribed it to that Device; Home is then closed and background work stopped, so only the socket acts.
     */
    private fun pairedKiosk(): Application {
        val deviceId = "remote-commands-${System.nanoTime()}"
        val acl = JSONObject().put(seed.getValue("KIOSK"), JSONObject().put("read", true).put("write", true))
        device = KioskTestSupport.parse("POST", "/classes/Device",
            JSONObject().put("deviceId", deviceId).put("name", "Kiosco de órdenes").put("ACL", acl).toString()).getString("objectId")
        val app = KioskTestSupport.device()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = KioskTestSupport.logInByPairing()
        assertEquals(device, KioskTestSupport.configuration().deviceObjectId)
        idleUntil(3_000) { false }
        home.pause().stop().destroy()
        WorkManager.getInstance(app).cancelAllWork().result.get()
        return app
    }

    private fun command(json: String) = KioskTestSupport.parse("PUT", "/classes/Device/$device", json)

    /** J15: resetAppPin with appPinStr sets the PIN, pinUnlock clears it, forceSyncCheckData 1 uploads the pending markings. */
    @Test
    fun deviceCommandsSetAndClearThePinAndForceTheSync() {
        val app = pairedKiosk()
        val stored = KioskTestSupport.configuration()
        command("""{"resetAppPin":true,"appPinStr":"0427"}""")
        assertTrue(idleUntil { stored.pin == listOf(0, 4, 2, 7) })
        command("""{"pinUnlock":true}""")
        assertTrue(idleUntil { stored.pin == null })

        val dao = DatabaseModule().provideAppDatabase(app).registerDao()
        val pending = KioskTestSupport.marking(System.nanoTime(), sent = false, saved = false)
        runBlocking { dao.insert(pending) }
        command("""{"forceSyncCheckData":1}""")
        assertTrue(idleUntil(20_000) { KioskTestSupport.faceChecks(pending.photoBase64) == 1 })
        assertTrue(idleUntil { runBlocking { dao.getBySendToServerWithLimit(0, 10, 0) }.isEmpty() })
    }

    /** J15 rules: appPinStr without resetAppPin is no command; appPinStr wins over appPin; appPin is padded to four digits. */
    @Test
    fun pinResetNeedsResetAppPinPrefersAppPinStrAndPadsAppPin() {
        pairedKiosk()
        val stored = KioskTestSupport.configuration()
        command("""{"appPinStr":"1234"}""")
        idleUntil(3_000) { false }
        assertNull(stored.pin)
        command("""{"resetAppPin":true,"appPin":9}""")
        assertTrue(idleUntil { stored.pin == listOf(1, 2, 3, 4) })
        command("""{"appPinStr":{"__op":"Delete"}}""")
        assertTrue(idleUntil { stored.pin == listOf(0, 0, 0, 9) })
    }
}
