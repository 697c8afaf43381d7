/*
 * Turns home-screen actions into navigation events or background work. A sync action starts a
 * heartbeat, a local data sync and a config update as three separate coroutines, and unlinking
 * ends at the login screen whether it succeeds or fails. A connect action opens a remote
 * connection in GlobalScope, so it is not cancelled when this view model is cleared, unlike the
 * viewModelScope jobs.
 */
package net.solnorix.kiosk.android.presentation.home

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solnorix.kiosk.android.common.extension.safeLaunch
import net.solnorix.kiosk.android.domain.usecase.RemoteLoginUseCase
import net.solnorix.kiosk.android.domain.usecase.SendHeartBeatUseCase
import net.solnorix.kiosk.android.domain.usecase.SyncLocalDataUseCase
import net.solnorix.kiosk.android.domain.usecase.UnlinkDeviceUseCase
import net.solnorix.kiosk.android.domain.usecase.UpdateAppConfigUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelStateWithNav
import timber.log.Timber

class HomeViewModel @Inject constructor(
    private val unlinkDevice: UnlinkDeviceUseCase,
    private val updateAppConfigUseCase: UpdateAppConfigUseCase,
    private val heartBeatUseCase: SendHeartBeatUseCase,
) : ViewModelStateWithNav<HomeViewModel.State, HomeAction, HomeNavigation>() {

    /**
     * Field-injected, so it is only usable after injection; a lateinit read before then throws.
     */
    @Inject
    lateinit var syncLocalDataUseCase: SyncLocalDataUseCase

    @Inject
    lateinit var remoteLoginUseCase: RemoteLoginUseCase

    sealed class State {
        object LogoutFailed : State()
    }

    override fun dispatchAction(action: HomeAction) {
        when (action) {
            is HomeAction.MarkingPoint -> navigateTo(HomeNavigation.NavToMarkingPoint)
            is HomeAction.PhotoRegister -> navigateTo(HomeNavigation.NavToPhotoRegister)
            is HomeAction.ListMarking -> navigateTo(HomeNavigation.NavToListMarkings)
            is HomeAction.UnlinkDevice -> onUnlinkDevice()
            is HomeAction.SyncProcess -> {
                // Each call returns as soon as its coroutine is launched, so the three tasks run
                // concurrently with no guaranteed order.
                sendHeartBeatData()
                syncMarkingLocal()
                updateAppConfig()
            }
            is HomeAction.ConnectWebSocket -> initWebSocket()
        }
    }

    fun updateAppConfig() {
        viewModelScope.launch {
            updateAppConfigUseCase.invoke()
        }
    }

    private fun syncMarkingLocal() {
        // Runs on the IO dispatcher, unlike the other two sync tasks.
        viewModelScope.launch(Dispatchers.IO) {
            syncLocalDataUseCase.invoke()
        }
    }

    private fun sendHeartBeatData() {
        // Any Throwable from the heartbeat is logged and not rethrown.
        viewModelScope.launch {
            try {
                heartBeatUseCase.invoke()
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    private fun onUnlinkDevice() {
        // Both the success and error paths end by navigating to login; on error, LogoutFailed is
        // set first.
        safeLaunch(
            block = {
                unlinkDevice.invoke()
                navigateTo(HomeNavigation.NavToLogin)
            },
            blockError = {
                Timber.e(it)
                setState(State.LogoutFailed)
                // Keep the failure visible briefly before returning to login
                delay(3000)
                navigateTo(HomeNavigation.NavToLogin)
            }
        )
    }

    private fun initWebSocket() {
        GlobalScope.launch {
            // Moves the connect call onto the IO dispatcher.
            withContext(Dispatchers.IO) {
                remoteLoginUseCase.connect()
            }
        }
    }

}
