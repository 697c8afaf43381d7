/*
 * Hosts the kiosk home screen: it keeps the display awake, settles fine location permission, then
 * wires buttons, state and navigation to HomeViewModel. Each click or resume becomes a HomeAction
 * dispatched to the view model. The view model answers through two flows: navigation events, which
 * become activity launches, and states, of which only LogoutFailed is shown. setupView starts both
 * collectors and the websocket connection, so it runs only after the permission question is
 * settled.
 */
package net.solnorix.kiosk.android.presentation.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.presentation.login.LoginActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointActivity
import net.solnorix.kiosk.android.presentation.markings.MarkingsActivity
import net.solnorix.kiosk.android.presentation.register.photoregister.PhotoRegisterActivity
import net.solnorix.kiosk.databinding.ActivityHomeBinding

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    private lateinit var binding: ActivityHomeBinding
    private val homeViewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the screen on while this activity is visible, so an idle kiosk does not dim or
        // lock.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // When location is missing, setup waits for the answer; onRequestPermissionsResult then
        // calls setupView.
        if (allPermissionsGranted()) {
            setupView()
        } else {
            requestLocationPermissions()
        }
    }

    override fun onResume() {
        // Dispatches a sync on every resume, including the first one after onCreate, whether or
        // not permissions are granted yet.
        homeViewModel.dispatchAction(HomeAction.SyncProcess)
        super.onResume()
    }

    override val viewTag: String get() {
        // Falls back to an empty string because simpleName is nullable.
        return HomeActivity::class.simpleName ?: ""
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the code sent by requestLocationPermissions is handled; results with other codes go
        // only to the superclass.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                setupView()
            } else {
                // Setup still runs after a denial, so the home screen works without location; the
                // toast only informs the user.
                setupView()

                Toast.makeText(
                    this,
                    getString(R.string.permissions_not_granted),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setupView() {
        // Both collectors launch coroutines and return at once; collection begins when the
        // activity reaches STARTED.
        subscribeToNav()
        subscribeToState()

        initUI()

        connectWebSocket()
    }

    private fun connectWebSocket() {
        homeViewModel.dispatchAction(HomeAction.ConnectWebSocket)
    }

    private fun initUI() {
        binding.btnMarkingPoint.setOnClickListener {
            homeViewModel.dispatchAction(HomeAction.MarkingPoint)
        }

        binding.btnPhotoRegister.setOnClickListener {
            homeViewModel.dispatchAction(HomeAction.PhotoRegister)
        }

        binding.btnUnlinkDevice.setOnClickListener {
            homeViewModel.dispatchAction(HomeAction.UnlinkDevice)
        }

        binding.btnListMarkings.setOnClickListener {
            homeViewModel.dispatchAction(HomeAction.ListMarking)
        }
    }

    private fun subscribeToNav() {
        // repeatOnLifecycle cancels collection on stop and restarts it on each start, so
        // navigation is not handled while the activity is in the background.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                homeViewModel.navigation.collect { navigation ->
                    handleNav(navigation)
                }
            }
        }
    }

    private fun subscribeToState() {
        // launchWhenStarted suspends this collection while below STARTED instead of cancelling it,
        // unlike the navigation collector.
        lifecycleScope.launchWhenStarted {
            homeViewModel.state.collect { state ->
                handleState(state)
            }
        }
    }

    private fun handleState(state: HomeViewModel.State) {
        // Every state other than LogoutFailed is ignored here.
        when (state) {
            is HomeViewModel.State.LogoutFailed -> {
                Toast.makeText(this, getString(R.string.text_logout_failed), Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

    private fun handleNav(destination: HomeNavigation) {
        when (destination) {
            HomeNavigation.NavToMarkingPoint -> {
                val intent = Intent(this, MarkingPointActivity::class.java)
                startActivity(intent)
            }

            HomeNavigation.NavToPhotoRegister -> {
                val intent = Intent(this, PhotoRegisterActivity::class.java)
                startActivity(intent)
            }

            HomeNavigation.NavToLogin -> {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                // finishAffinity closes this activity and those below it in the task, so pressing
                // back on the login screen cannot return here.
                finishAffinity()
            }

            HomeNavigation.NavToListMarkings -> {
                val intent = Intent(this, MarkingsActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun allPermissionsGranted() =
        REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
        }

    private fun requestLocationPermissions() {
        ActivityCompat.requestPermissions(
            this,
            REQUIRED_PERMISSIONS,
            REQUEST_CODE_PERMISSIONS
        )
    }

    companion object {
        /**
         * Must match the check in onRequestPermissionsResult, which ignores results carrying any
         * other code.
         */
        const val REQUEST_CODE_PERMISSIONS = 1
        val REQUIRED_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }
}
