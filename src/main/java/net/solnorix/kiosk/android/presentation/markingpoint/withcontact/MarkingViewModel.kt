/*
 * Drives the marking screen's menu and the check made before opening the marking-point camera. On
 * creation it builds a four-digit PIN, sends it as one string, and applies a lock with the digit
 * list. Menu actions emit states that reflect the home lock status. The camera action emits
 * whether marking is currently available.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.solnorix.kiosk.android.common.NumberUtils
import net.solnorix.kiosk.android.domain.usecase.IsAvailableToMarkingUseCase
import net.solnorix.kiosk.android.domain.usecase.IsHomeLockedUseCase
import net.solnorix.kiosk.android.domain.usecase.LockUseCase
import net.solnorix.kiosk.android.domain.usecase.SendPinAutoGenerateUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelState

class MarkingViewModel @Inject constructor(
    private val isHomeLockedUseCase: IsHomeLockedUseCase,
    private val lockUseCase: LockUseCase,
    private val sendPinAutoGenerateUseCase: SendPinAutoGenerateUseCase,
    private val isAvailableToMarkingUseCase: IsAvailableToMarkingUseCase
) :
    ViewModelState<MarkingViewModel.State, MarkingAction>() {

    init {
        viewModelScope.launch {
            // Four values are drawn from 0..9, for example [3, 0, 7, 1]. They are sent joined as
            // "3071", while the lock receives the list itself.
            val rand = NumberUtils.generateRandomListNumber(0..9, 4)
            sendPinAutoGenerateUseCase(rand.joinToString(""))
            lockUseCase(rand, 2)
        }
    }

    /**
     * Only OpenMenu, DismissMenu and ProcessMarkingPointCamera change state, and any other action
     * falls into the else branch and does nothing.
     */
    override fun dispatchAction(action: MarkingAction) {
        when (action) {
            is MarkingAction.OpenMenu -> {
                onOpenedMenu()
            }
            is MarkingAction.DismissMenu -> {
                this.dismissMenu()
            }
            is MarkingAction.ProcessMarkingPointCamera -> {
                viewModelScope.launch {
                    // The availability check runs in viewModelScope, so it is cancelled together
                    // with this view model.
                    setState(State.ResultProcessMarkingPointCamera(isAvailableToMarkingUseCase()))
                }
            }
            else -> {
                // ignored
            }
        }
    }

    private fun onInit() {
        setState(State.Initial)
    }

    var counterJob: Job? = null

    private var _counterState = MutableStateFlow<Int>(0)
    val counterState: StateFlow<Int> get() = _counterState

    /**
     * Initial is set first and then OpenedMenu, so after an open the state ends as OpenedMenu with
     * the lock flag read at that moment.
     */
    private fun onOpenedMenu() {
        onInit()
        val isLocked = isHomeLockedUseCase()
        setState(State.OpenedMenu(isLocked))
    }

    private fun dismissMenu() {
        setState(State.DismissMenu)
    }

    /**
     * Initial and DismissMenu carry no data, so they are singletons, while the other two states
     * wrap one boolean each.
     */
    sealed class State {

        object Initial : State()
        class OpenedMenu(val isHomeLocked: Boolean) : State()
        object DismissMenu : State()
        class ResultProcessMarkingPointCamera(val isAvailableToMarking: Boolean) : State()
    }
}
