/*
 * Turns PinAction events into PIN entry state. Digits collect in a list capped at four, and each
 * change emits Clicked with the current count. Lock hands a copy of the digits, together with
 * type, to LockUseCase.
 */
package net.solnorix.kiosk.android.presentation.common.pin

import javax.inject.Inject
import net.solnorix.kiosk.android.domain.usecase.LockUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelState

class PinViewModel @Inject constructor(
    private val lockUseCase: LockUseCase
) : ViewModelState<PinViewModel.State, PinAction>() {

    sealed class State {
        object Initiated : State()
        class Clicked(val enteredNumbers: Int) : State()
        object PinValidated : State()
    }

    private val enteredNumbers = mutableListOf<Int>()
    /**
     * Passed unchanged to lockUseCase; it stays 1 until setType is called.
     */
    private var type = 1

    fun setType(type: Int) {
        this.type = type
    }

    override fun dispatchAction(action: PinAction) {
        when (action) {
            is PinAction.Initialize -> setState(State.Initiated)
            is PinAction.PutNumber -> {
                // A fifth digit is dropped, yet Clicked(4) is emitted again.
                if (enteredNumbers.size < PIN_LENGTH) enteredNumbers.add(action.number)
                setState(State.Clicked(enteredNumbers.size))
            }
            is PinAction.DeleteLastNumber -> {
                // On an empty list nothing is removed and Clicked(0) is emitted.
                enteredNumbers.removeLastOrNull()
                setState(State.Clicked(enteredNumbers.size))
            }
            is PinAction.Lock -> onLock()
        }
    }

    /**
     * With no saved PIN the four digits become the lock; otherwise they must match it to unlock.
     * An incomplete or wrong PIN is refused and the entered digits are cleared.
     */
    private fun onLock() {
        // The use case is not called when fewer than four digits exist; on success the digits stay
        // in the list.
        if (enteredNumbers.size == PIN_LENGTH && lockUseCase(enteredNumbers.toList(), type)) {
            setState(State.PinValidated)
        } else {
            enteredNumbers.clear()
            setState(State.Clicked(0))
        }
    }

    companion object {
        private const val PIN_LENGTH = 4
    }
}
