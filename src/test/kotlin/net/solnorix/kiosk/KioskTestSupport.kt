package net.solnorix.kiosk

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import net.solnorix.kiosk.android.common.DateUtil
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.di.SharedPreferencesModule
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import net.solnorix.kiosk.host.HostCamera
import net.solnorix.kiosk.android.presentation.home.HomeActivity
import net.solnorix.kiosk.android.presentation.login.LoginActivity
import net.solnorix.kiosk.host.KioskHost
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** What the tests share: the stand-in server's seed and master-key calls, and the host's device setup. */
object KioskTestSupport {
    val seed: Map<String, String> by lazy {
        File(System.getProperty("kiosk.stubsDir", "../stubs"), "server/seed.env").readLines()
            .filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
    }

    /** The password the sign-in stand-in accepts for the seeded kiosk e-mail (any non-blank one). */
    const val KIOSK_PASSWORD = "kiosk-pass"

    /** A call to the stand-in Parse server with the master key (127.0.0.1 only), e.g. to push a LiveQuery update. */
    fun parse(method: String, path: String, body: String? = null): JSONObject {
        val c = URL("https://apips.vendor.example/parse$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("X-Parse-Application-Id", "YOUR_PARSE_APPLICATION_ID")
        c.setRequestProperty("X-Parse-Master-Key", seed.getValue("MASTER_KEY"))
        c.setRequestProperty("Content-Type", "application/json")
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(body.toByteArray()) } }
        val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        check(c.responseCode < 400) { "$method $path -> ${c.responseCode} $text" }
        return JSONObject(text)
    }

    /** The device the tests run on: its id is the seeded Device's, with cameras and ML Kit started as on a device. */
    fun device(): Application {
        val app: Application = ApplicationProvider.getApplicationContext()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, KioskHost.DEVICE_ID)
        HostCamera.addCameras(app)
        HostCamera.startMlKit(app)
        return app
    }

    fun idleUntil(timeoutMs: Long = 15_000, condition: () -> Boolean) = HostCamera.idleUntil(timeoutMs, condition)

    /** After a camera test: the JPEG setting dropped and CameraX shut down, then the reset every test ends with. */
    fun endCameraTest() {
        System.clearProperty("kiosk.cameraImage")
        ProcessCameraProvider.shutdown().get(5, TimeUnit.SECONDS)
        resetWorkManager()
    }

    /**
     * Closes the activities left open, stops the work still running (the app's background sync would otherwise go on
     * into later tests), and drops WorkManager, whose instance in statics outlives Robolectric's per-test Application.
     */
    fun resetWorkManager() {
        closeActivities()
        WorkManagerImpl.getInstance()?.let { wm ->
            runCatching { wm.cancelAllWork().result.get(5, TimeUnit.SECONDS) }
            runCatching { wm.workDatabase.close() }
        }
        WorkManagerImpl.setDelegate(null)
        ReflectionHelpers.setStaticField(WorkManagerImpl::class.java, "sDefaultInstance", null)
    }

    /**
     * Stops the app's own background sync (RegisterWorker, queued as the app starts): it sends and removes stored rows.
     */
    fun stopBackgroundSync() {
        WorkManager.getInstance(ApplicationProvider.getApplicationContext<Application>()).cancelAllWorkByTag("register_work").result.get()
    }

    /**
     * Closes the activities a test left open (Robolectric keeps them): a collector of the app's socket events left
     * behind would hold up every later event, and their work would act on the next test's session.
     */
    private fun closeActivities() {
        // first their pending work, then, once closed, their collectors' ends: left queued, Robolectric drops them
        val main = shadowOf(Looper.getMainLooper())
        main.idle()
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        listOf(Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED).forEach { stage ->
            monitor.getActivitiesInStage(stage).toList().forEach { activity ->
                runCatching {
                    if (stage == Stage.RESUMED) instrumentation.callActivityOnPause(activity)
                    if (stage != Stage.STOPPED && stage != Stage.CREATED) instrumentation.callActivityOnStop(activity)
                    instrumentation.callActivityOnDestroy(activity)
                }
            }
        }
        main.idle()
    }

    /** Logs the kiosk in as a user does (LoginActivity form, seeded e-mail) and starts the Home screen it opens. */
    fun logIn(): ActivityController<HomeActivity> {
        val app = device()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = controller.get()
        // typed once the screen is ready: its pairing code shown and the LoginToken it listens on stored
        pairingCode(login)
        check(idleUntil { configuration().objectIdForWebSocket.isNotEmpty() }) { "no LoginToken" }
        login.findViewById<EditText>(R.id.etUser).setText(seed.getValue("KIOSK_EMAIL"))
        login.findViewById<EditText>(R.id.etPassword).setText(KIOSK_PASSWORD)
        login.findViewById<View>(R.id.btnLogin).performClick()
        var next: Intent? = null
        check(idleUntil(30_000) { next = shadowOf(app).nextStartedActivity; next?.component?.className == HomeActivity::class.java.name }) { "Home not opened" }
        // the login screen finishes as it opens Home; closed here too, so it hears no later test's socket events
        controller.pause().stop().destroy()
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup()
    }

    /** A JPEG (320x240) of random grey blocks drawn from [seed], in a temp file: unlike any other seed's picture. */
    fun photo(seed: Long): File {
        val r = Random(seed)
        val img = BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB)
        val grey = IntArray(16 * 16) { r.nextInt(256) * 0x010101 }
        for (y in 0 until 240) for (x in 0 until 320) img.setRGB(x, y, grey[y * 16 / 240 * 16 + x * 16 / 320])
        return File.createTempFile("photo$seed-", ".jpg").apply { deleteOnExit(); ImageIO.write(img, "jpg", this) }
    }

    /** Saves a PNG of [activity]'s window under kiosk.screenshotDir (needs @GraphicsMode(NATIVE)) and returns it. */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("kiosk.screenshotDir", "target/screens")).apply { mkdirs() }
        return File(dir, "$name.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }

    /** The app's stored settings (its ConfigurationData over its two encrypted stores), to read or set what a login leaves. */
    fun configuration(): ConfigurationData {
        val app: Application = ApplicationProvider.getApplicationContext()
        val stores = SharedPreferencesModule()
        return ConfigurationData(stores.provideEncryptedSharedPreferences(app), stores.provideWebSocketEncryptedSharedPreferences(app))
    }

    /** The 5-digit pairing code [login] shows on btnCodeGenerator once it has one other than [not]. */
    fun pairingCode(login: LoginActivity, not: String? = null): String {
        val button = login.findViewById<TextView>(R.id.btnCodeGenerator)
        check(idleUntil(60_000) { button.text.matches(Regex("\\d{5}")) && button.text.toString() != not }) { "no pairing code: ${button.text}" }
        return button.text.toString()
    }

    /** The LoginToken the stand-in holds for a pairing code (master-key query). */
    fun loginTokenId(code: String): String =
        parse("GET", "/classes/LoginToken?order=-updatedAt&limit=1&where=" + URLEncoder.encode("""{"code":"$code"}""", "UTF-8"))
            .getJSONArray("results").getJSONObject(0).getString("objectId")

    /** What the web portal does when a user pairs the kiosk: the kiosk's credentials, label and app mode (and place) put on its LoginToken, which reaches the app as a LiveQuery update. */
    fun pushRemoteLogin(tokenId: String, label: String, withPlace: Boolean = true) {
        fun pointer(className: String, key: String) = JSONObject().put("__type", "Pointer").put("className", className).put("objectId", seed.getValue(key))
        val appMode = parse("GET", "/classes/Type/${seed.getValue("APPMODE")}").put("className", "Type")
        val login = JSONObject().put("username", seed.getValue("KIOSK_EMAIL")).put("password", KIOSK_PASSWORD).put("label", label).put("appMode", appMode)
        val update = JSONObject().put("loginSent", true).put("loginTokenObj", login).put("dynamicUser", pointer("_User", "KIOSK"))
        if (withPlace) update.put("place", pointer("Place", "PLACE"))
        parse("PUT", "/classes/LoginToken/$tokenId", update.toString())
    }

    /** Pushes the credentials onto [tokenId] until [until] holds: the code shows before the app has subscribed to its token. */
    fun pushUntil(tokenId: String, label: String, withPlace: Boolean = true, until: () -> Boolean) =
        (1..6).any { pushRemoteLogin(tokenId, label, withPlace); idleUntil(10_000, until) }

    /**
     * Logs the kiosk in by its pairing code, as a kiosk paired from the web portal is: [login]'s code is found on the
     * server and the credentials are pushed onto its LoginToken; starts the Home screen it opens. Unlike [logIn], this
     * also links the Device (device_object_id is stored; session, LoginToken and Device updated).
     */
    fun logInByPairing(login: LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()): ActivityController<HomeActivity> {
        val token = loginTokenId(pairingCode(login))
        var next: Intent? = null
        check(pushUntil(token, "Kiosco por código") {
            next = shadowOf(login.application).nextStartedActivity; next?.component?.className == HomeActivity::class.java.name
        }) { "Home not opened" }
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup()
    }

    /** A marking row as the app keeps it in Room (flags as given), with a photo of its own drawn from [photoSeed]. */
    fun marking(photoSeed: Long, sent: Boolean, saved: Boolean) = RegisterEntity(
        userId = seed.getValue("KIOSK"), type = "Pointer", className = "DynamicUser", organizationId = seed.getValue("ORG"),
        token = "", location = "null", photoBase64 = Base64.getEncoder().encodeToString(photo(photoSeed).readBytes()),
        createdAt = DateUtil.getDateTime(), sentToServer = sent, savedInServer = saved,
    )

    /** The file hash of a photo as the face service keys it: uppercase hex SHA-256 of the base64 text. */
    fun fileHash(base64: String): String = MessageDigest.getInstance("SHA-256").digest(base64.toByteArray()).joinToString("") { "%02X".format(it) }

    /** How many checks the face service has received with this photo. */
    fun faceChecks(base64: String): Int = parse("GET", "/classes/FaceCheck?where=" +
        URLEncoder.encode("""{"fileHash":"${fileHash(base64)}"}""", "UTF-8")).getJSONArray("results").length()

    /** A new Person of the seeded organisation (master key), as the web portal adds people; returns its objectId. */
    fun person(firstName: String, lastName: String): String = parse("POST", "/classes/Person", JSONObject()
        .put("firstName", firstName).put("lastName", lastName)
        .put("organization", JSONObject().put("__type", "Pointer").put("className", "Organization").put("objectId", seed.getValue("ORG")))
        .toString()).getString("objectId")

    /** Gives the face service [photo] as [personId]'s face (POST /face-registration, as the photo registration does). */
    fun registerFace(personId: String, photo: File) {
        val c = URL("https://tface.vendor.example/face-registration").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(JSONObject().put("base64", Base64.getEncoder().encodeToString(photo.readBytes()))
            .put("person", JSONObject().put("__type", "Pointer").put("className", "Person").put("objectId", personId)).toString().toByteArray()) }
        check(c.responseCode == 200) { "face-registration -> ${c.responseCode}" }
    }
}
