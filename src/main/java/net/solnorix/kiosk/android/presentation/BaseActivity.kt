/*
 * Gives each subclassed activity a shared logout path. While the activity is started, it watches
 * the app-wide WebSocket event flow and its own LogoutViewModel state. A remote logout event
 * unlinks the device and opens the login screen, and a LogoutSuccess state also opens it.
 */
package net.solnorix.kiosk.android.presentation

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import net.solnorix.kiosk.android.common.WebSocketEvent
import net.solnorix.kiosk.android.common.WebSocketFlow
import net.solnorix.kiosk.android.presentation.login.LoginActivity
import timber.log.Timber

open class BaseActivity : AppCompatActivity() {

    /**
     * Created lazily and scoped to this activity, so each activity instance has its own view model
     * that survives configuration changes.
     */
    private val logoutViewModel: LogoutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle pauses each collector when the activity stops and resumes it on start.
        subscribeToAppEvent()
        subscribeToState()
    }

    /**
     * Subclasses override this so the logout log line names their screen.
     */
    protected open val viewTag: String
        get() = BaseActivity::class.simpleName ?: ""

    private fun subscribeToState() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                logoutViewModel.state.collect { state ->
                    handleViewState(state)
                }
            }
        }
    }

    fun handleViewState(state: LogoutViewModel.State) {
        when (state) {
            is LogoutViewModel.State.LogoutSuccess -> {
                navToLoginAfterLogoutAction()
            }
            else -> {

            }
        }
    }

    private fun subscribeToAppEvent() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                WebSocketFlow.instance.collect { event ->
                    handleAppEvent(event)
                }
            }
        }
    }

    fun handleAppEvent(event: WebSocketEvent) {
        when (event) {
            is WebSocketEvent.OnLogout -> {
                // Navigation does not wait for the unlink to finish.
                unlinkDeviceRemote()
                navToLoginAfterLogoutAction()
            }
            else -> {
            }
        }
    }

    private fun unlinkDeviceRemote() {
        logoutViewModel.dispatchAction(LogoutViewModel.Action.UnlinkDevice)
    }

    private fun navToLoginAfterLogoutAction() {
        Timber.d("Logout from :" + viewTag)
        val intent = Intent(this, LoginActivity::class.java)
        // CLEAR_TOP drops activities above an existing LoginActivity, and SINGLE_TOP reuses that
        // instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        // Also finishes the activities below in this task with the same affinity, so Back cannot
        // return to a logged-in screen.
        finishAffinity()
    }
}
