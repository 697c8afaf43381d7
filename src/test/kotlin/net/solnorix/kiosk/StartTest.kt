/*
 * Robolectric tests of application start on an 800x1280 mdpi screen. The first test checks field
 * injection, the work enqueued at start and the splash. It then starts a second application
 * instance as a logged-in kiosk and waits for a logout pushed over its socket. The second test
 * steps the main looper to see where the splash routes under different login and PIN states. The
 * third builds every manifest activity, a dialog, two navigation fragments and five workers
 * through the Hilt component. Work state is reset after each test.
 */
package net.solnorix.kiosk

import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.solnorix.kiosk.android.SiakApplication
import net.solnorix.kiosk.android.common.WebSocketEvent
import net.solnorix.kiosk.android.common.WebSocketFlow
import net.solnorix.kiosk.android.common.workers.AppConfigWorker
import net.solnorix.kiosk.android.common.workers.CheckImageHashWorker
import net.solnorix.kiosk.android.common.workers.DeviceInfoWorker
import net.solnorix.kiosk.android.common.workers.HeartBeatWorker
import net.solnorix.kiosk.android.common.workers.RegisterWorker
import net.solnorix.kiosk.android.data.datasource.PrefDataSource
import net.solnorix.kiosk.android.di.SharedPreferencesModule
import net.solnorix.kiosk.android.presentation.LogoutViewModel
import net.solnorix.kiosk.android.presentation.common.dialog.SyncLocalMarkingsDialog
import net.solnorix.kiosk.android.presentation.common.pin.PinActivity
import net.solnorix.kiosk.android.presentation.common.pin.PinViewModel
import net.solnorix.kiosk.android.presentation.home.HomeActivity
import net.solnorix.kiosk.android.presentation.home.HomeViewModel
import net.solnorix.kiosk.android.presentation.login.AuthViewModel
import net.solnorix.kiosk.android.presentation.login.LoginActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraViewModel
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingViewModel
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.ProcessPointMarkingActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointViewModel
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.SyncLocalMarkingsDialogViewModel
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views.MarkingPointCameraFragment
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views.MarkingPointCameraFragmentDirections
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views.ProcessPointMarkingFragment
import net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.MarkingPointWithoutContactActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.WithoutContactViewModel
import net.solnorix.kiosk.android.presentation.markings.MarkingsActivity
import net.solnorix.kiosk.android.presentation.markings.MarkingsViewModel
import net.solnorix.kiosk.android.presentation.register.photoregister.PhotoRegisterActivity
import net.solnorix.kiosk.android.presentation.register.photoregister.PhotoRegisterViewModel
import net.solnorix.kiosk.android.presentation.register.photoregister.ProcessPhotoRegisterActivity
import net.solnorix.kiosk.android.presentation.register.photoregister.ProcessPhotoRegisterViewModel
import net.solnorix.kiosk.android.presentation.register.photoregister.search.SearchPeopleActivity
import net.solnorix.kiosk.android.presentation.register.photoregister.search.SearchPeopleViewModel
import net.solnorix.kiosk.android.presentation.splash.SplashActivity
import net.solnorix.kiosk.android.presentation.splash.SplashViewModel
import net.solnorix.kiosk.android.presentation.webview.RestorePasswordActivity
import net.solnorix.kiosk.host.KioskHost
import net.solnorix.kiosk.host.ShadowCaptureSession
import net.solnorix.kiosk.host.ShadowJpegSurfaceImage
import net.solnorix.kiosk.host.ShadowSurfaceViewWithSurface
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
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h1280dp-mdpi")
class StartTest {
    @After fun after() = KioskTestSupport.resetWorkManager()

    /** J0: the application is injected, its work is enqueued, the launcher shows the splash; started logged in, it opens its LiveQuery socket. */
    @Test
    fun appStartsInjectedWithItsWorkAndSplashAndItsSocketWhenLoggedIn() {
        val app = KioskTestSupport.device() as SiakApplication
        // every @Inject field is set (reading a lateinit left unset throws), and WorkManager's configuration takes the Hilt factory
        listOf(app.heartBeatWorkerDispatcher, app.appConfigWorkerDispatcher, app.registerWorkerDispatcher, app.remoteLoginUseCase)
        // The configuration must hold the very factory instance that was injected, not just one of
        // the same type.
        assertSame(app.workerFactory, app.workManagerConfiguration.workerFactory)
        val wm = WorkManager.getInstance(app)
        // The wait ends once the unique register work exists and both the heart beat tag and the
        // app config tag have at least one unfinished work; it gives up after 60 000 ms.
        assertTrue(KioskTestSupport.idleUntil(60_000) {
            wm.getWorkInfosForUniqueWork("register_work").get().isNotEmpty() &&
                listOf(HeartBeatWorker.TAG, AppConfigWorker.TAG).all { tag -> wm.getWorkInfosByTag(tag).get().any { !it.state.isFinished } }
        })
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Exactly one child under the content root means the splash layout was set.
        assertTrue(splash.window.decorView.isShown && splash.findViewById<android.view.ViewGroup>(android.R.id.content).childCount == 1)

        // A kiosk that logged in earlier (pairing session and LoginToken stored) is started again, as after a reboot.
        val generic = KioskTestSupport.parse("POST", "/login", """{"username":"autologin","password":"<REMOTE_LOGIN_SECRET>"}""")
        // The objectId of this LoginToken is what the socket is told to watch, and its later
        // update carries the logout.
        val token = KioskTestSupport.parse("POST", "/classes/LoginToken", """{"code":"00000","deviceId":"${KioskHost.DEVICE_ID}"}""").getString("objectId")
        KioskTestSupport.configuration().apply {
            setAuthenticate(true); saveObjectIdForWebSocket(token); saveSessionTokenForWebSocket(generic.getString("sessionToken"))
        }
        // The collector runs on Dispatchers.Default while the test thread reads, hence a
        // thread-safe list.
        val events = CopyOnWriteArrayList<WebSocketEvent>()
        // The collector is launched before the second application is created so it is already
        // collecting when that application starts.
        val watcher = CoroutineScope(Dispatchers.Default).apply { launch { WebSocketFlow.instance.collect { events += it } } }
        val restarted = SiakApplication()
        // Application.attach is not public, so it is called by reflection with the first
        // application's base context. The new instance then reads the same stored configuration.
        ReflectionHelpers.callInstanceMethod<Any>(restarted, "attach", ClassParameter.from(Context::class.java, app.baseContext))
        restarted.onCreate()
        // the socket is there when an update on the kiosk's LoginToken (here: a logout order) reaches the app
        var pushed = 0L
        // The update is re-sent at most every 3 s because the socket may not be subscribed yet
        // when the first one goes out. Since pushed starts at 0, the first poll sends at once.
        assertTrue(KioskTestSupport.idleUntil(60_000) {
            if (System.currentTimeMillis() - pushed > 3_000) {
                KioskTestSupport.parse("PUT", "/classes/LoginToken/$token", """{"logoutSent":true,"enabledToDoLogout":false}""")
                pushed = System.currentTimeMillis()
            }
            events.any { it is WebSocketEvent.OnLogout }
        })
        // Cancelling the scope stops the collector, and the delete below removes the LoginToken
        // made here.
        watcher.cancel()
        KioskTestSupport.parse("DELETE", "/classes/LoginToken/$token")
    }

    /** J1: after about 2 s the splash opens Login when logged out, Home when logged in, and when logged in with a PIN the marking screen of the type that locked it. */
    @Test
    fun splashRoutesByLoginAndPin() {
        val app = KioskTestSupport.device()
        val looper = shadowOf(Looper.getMainLooper())
        // Each route builds a fresh splash and idles 1 800 ms, asserting nothing has started yet.
        // It idles 400 ms more and returns the class just started, or null. Taking the start off
        // the queue keeps each call's result its own.
        fun route(): String? {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            looper.idleFor(Duration.ofMillis(1_800))
            assertNull(shadowOf(app).nextStartedActivity)
            looper.idleFor(Duration.ofMillis(400))
            return shadowOf(app).nextStartedActivity?.component?.className
        }
        // No session is stored at this point, so Login is expected.
        assertEquals(LoginActivity::class.java.name, route())
        // A stored session token alone is enough to route to Home.
        KioskTestSupport.configuration().saveSessionToken("r:stored-session")
        assertEquals(HomeActivity::class.java.name, route())
        // The PIN and marking type are written through a PrefDataSource over the module's
        // encrypted preferences, which the splash reads on the next route.
        val prefs = PrefDataSource(SharedPreferencesModule().provideEncryptedSharedPreferences(app))
        prefs.setPin(listOf(1, 2, 3, 4))
        // With a PIN set, marking type 2 routes to MarkingPointActivity and type 1 to
        // MarkingPointWithoutContactActivity.
        prefs.setMarkingType(2)
        assertEquals(MarkingPointActivity::class.java.name, route())
        prefs.setMarkingType(1)
        assertEquals(MarkingPointWithoutContactActivity::class.java.name, route())
    }

    /** Every manifest activity, the three fragments and dialogs, and the five workers are built by the app's Hilt component. */
    @Test
    @Config(shadows = [ShadowSurfaceViewWithSurface::class, ShadowCaptureSession::class, ShadowJpegSurfaceImage::class])
    fun entryPointsViewModelsAndWorkersComeFromTheComponent() {
        val app = KioskTestSupport.device() as SiakApplication
        // Each activity maps to the view models it must obtain. RestorePasswordActivity has none
        // and, as the check below requires, is not a Hilt entry point.
        val viewModels = mapOf(
            SplashActivity::class.java to listOf(SplashViewModel::class.java),
            LoginActivity::class.java to listOf(AuthViewModel::class.java, LogoutViewModel::class.java),
            HomeActivity::class.java to listOf(HomeViewModel::class.java, LogoutViewModel::class.java),
            PinActivity::class.java to listOf(PinViewModel::class.java),
            MarkingPointActivity::class.java to listOf(MarkingViewModel::class.java, LogoutViewModel::class.java),
            MarkingPointCameraActivity::class.java to listOf(MarkingPointViewModel::class.java, LogoutViewModel::class.java),
            ProcessPointMarkingActivity::class.java to listOf(MarkingPointViewModel::class.java),
            MarkingPointWithoutContactActivity::class.java to listOf(WithoutContactViewModel::class.java),
            MarkingsActivity::class.java to listOf(MarkingsViewModel::class.java),
            PhotoRegisterActivity::class.java to listOf(PhotoRegisterViewModel::class.java),
            ProcessPhotoRegisterActivity::class.java to listOf(ProcessPhotoRegisterViewModel::class.java),
            SearchPeopleActivity::class.java to listOf(SearchPeopleViewModel::class.java),
            RestorePasswordActivity::class.java to emptyList(),
        )
        fun fromComponent(owner: ViewModelStoreOwner, types: List<Class<out ViewModel>>) =
            types.forEach { ViewModelProvider(owner)[it] } // a view model missing from the component has no factory and throws
        val manifest = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
        // Comparing the sorted lists makes any activity added to the manifest without an entry
        // here fail the test.
        assertEquals(viewModels.keys.map { it.name }.sorted(), manifest.sorted())
        val created = mutableMapOf<Class<*>, ComponentActivity>()
        for ((type, types) in viewModels) {
            // Only create() runs, which is enough to inject the activity and serve its view
            // models.
            val activity = Robolectric.buildActivity(type).create().get() as ComponentActivity
            // An activity with view models must be a Hilt-generated holder, and one without must
            // not be.
            assertEquals(types.isNotEmpty(), activity is GeneratedComponentManagerHolder)
            fromComponent(activity, types)
            created[type] = activity
        }
        (created.getValue(ProcessPointMarkingActivity::class.java) as ProcessPointMarkingActivity).registerWorkerDispatcher
        // Reading both properties checks that HomeViewModel got its dependencies from the
        // component.
        ViewModelProvider(created.getValue(HomeActivity::class.java))[HomeViewModel::class.java].run { syncLocalDataUseCase; remoteLoginUseCase }

        val marking = created.getValue(MarkingPointActivity::class.java) as MarkingPointActivity
        // showNow commits at once, so the dialog is attached before its view model is requested.
        val dialog = SyncLocalMarkingsDialog().apply { showNow(marking.supportFragmentManager, "sync") }
        fromComponent(dialog, listOf(SyncLocalMarkingsDialogViewModel::class.java))
        // setup() runs the full lifecycle, so the NavHostFragment has created its start
        // destination.
        val camera = Robolectric.buildActivity(MarkingPointCameraActivity::class.java).setup().get()
        val nav = camera.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // The primary navigation fragment is the current destination, here the camera fragment.
        val cameraFragment = nav.childFragmentManager.primaryNavigationFragment as MarkingPointCameraFragment
        fromComponent(cameraFragment, listOf(MarkingPointCameraViewModel::class.java))
        nav.navController.navigate(MarkingPointCameraFragmentDirections.actionMarkingPointCameraFragmentToProcessPointMarkingFragment(""))
        // Running pending transactions makes the process fragment current before it is read.
        nav.childFragmentManager.executePendingTransactions()
        val process = nav.childFragmentManager.primaryNavigationFragment as ProcessPointMarkingFragment
        // The process fragment must share the activity-scoped view model, the same instance the
        // activity's provider returns.
        assertSame(ViewModelProvider(camera)[MarkingPointViewModel::class.java], process.markingPointViewModel)
        // Shutting the camera provider down, waiting at most 5 s, keeps the camera from outliving
        // the test.
        ProcessCameraProvider.shutdown().get(5, TimeUnit.SECONDS)

        val factory = app.workManagerConfiguration.workerFactory
        val wm = WorkManagerImpl.getInstance(app)
        for (worker in listOf(RegisterWorker::class.java, HeartBeatWorker::class.java, AppConfigWorker::class.java,
                CheckImageHashWorker::class.java, DeviceInfoWorker::class.java)) {
            // WorkerParameters are built by hand from the WorkManagerImpl's executor, database and
            // processor, with empty input data and no tags.
            val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                wm.configuration.executor, wm.workTaskExecutor, factory, WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor),
                WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
            // The Hilt factory must return an instance of the requested class for each worker
            // name.
            assertTrue(worker.isInstance((factory as HiltWorkerFactory).createWorker(app, worker.name, params)))
        }
    }
}
