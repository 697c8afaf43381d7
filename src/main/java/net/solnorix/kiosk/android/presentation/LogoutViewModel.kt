/*
 * Carries out device logout for BaseActivity. The single UnlinkDevice action starts the unlink use
 * case and the cache-clearing use case, and reports the unlink outcome as a State that the
 * activity collects.
 */
package net.solnorix.kiosk.android.presentation

import javax.inject.Inject
import net.solnorix.kiosk.android.common.extension.safeLaunch
import net.solnorix.kiosk.android.domain.usecase.ClearCacheUseCase
import net.solnorix.kiosk.android.domain.usecase.UnlinkDeviceUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelState

class LogoutViewModel @Inject constructor(
    private val unlinkDevice: UnlinkDeviceUseCase,
    private val clearCacheUseCase: ClearCacheUseCase
) : ViewModelState<LogoutViewModel.State, LogoutViewModel.Action>() {

    /**
     * Only two outcomes exist, with no in-progress state.
     */
    sealed class State {
        object LogoutFailed : State()
        object LogoutSuccess : State()
    }

    sealed class Action {
        object UnlinkDevice : Action()
    }

    override fun dispatchAction(action: Action) {
        when (action) {
            is Action.UnlinkDevice -> {
                onUnlinkDevice()
                // Called right after onUnlinkDevice without checking the unlink outcome.
                clearCache()
            }
        }
    }

    private fun onUnlinkDevice() {
        safeLaunch(
            {
                unlinkDevice()
                // Reached only after unlinkDevice returns; on failure blockError sets LogoutFailed,
                // which BaseActivity ignores.
                setState(State.LogoutSuccess)
            },
            blockError = {
                setState(State.LogoutFailed)
            })
    }

    private fun clearCache() {
        safeLaunch(
            {
                // Its result never changes State, so only the unlink decides between LogoutSuccess
                // and LogoutFailed.
                clearCacheUseCase()
            })
    }
}
