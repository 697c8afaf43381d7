/*
 * Keeps a registration form's values and turns them into a save-button flag and a registration
 * outcome state. Each EnterData action replaces the stored fields and recomputes the flag.
 * Register sends whatever fields are stored at that moment to the use case, and its result becomes
 * a State.
 */
package net.solnorix.kiosk.android.presentation.register.newregister

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import net.solnorix.kiosk.android.common.extension.safeLaunch
import net.solnorix.kiosk.android.domain.usecase.NewRegisterUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelState

class NewRegisterViewModel @Inject constructor(
    private val newRegisterUseCase: NewRegisterUseCase
) : ViewModelState<NewRegisterViewModel.State, NewRegisterAction>() {
    /**
     * Initial is set only on Init, and the other two values only after a registration attempt.
     */
    sealed class State {
        object Initial : State()
        object SuccessfulRegistration : State()
        object FailRegistration : State()
    }

    /**
     * These fields stay empty strings until the first EnterData, so an early Register sends
     * blanks.
     */
    private var name = ""
    private var lastName = ""
    private var nationalId = ""
    private var employeeId = ""
    /**
     * Starts false, so saving stays disabled until an EnterData meets the rule below.
     */
    private val _buttonSaveState = MutableStateFlow(false)
    val buttonSaveState: StateFlow<Boolean>
        get() = _buttonSaveState


    override fun dispatchAction(action: NewRegisterAction) {
        when (action) {
            is NewRegisterAction.Init -> onInit()
            is NewRegisterAction.Register -> onRegister()
            is NewRegisterAction.EnterData -> onEnteredData(action)
        }
    }

    private fun onEnteredData(action: NewRegisterAction.EnterData) {
        // All four fields are overwritten together, so each EnterData must carry the whole form,
        // not just the changed field.
        name = action.name
        lastName = action.lastName
        nationalId = action.id
        employeeId = action.employeeId
        // Saving needs a name, a last name and at least one of the two identifiers
        _buttonSaveState.value = name.isNotBlank() && lastName.isNotBlank() &&
                (nationalId.isNotBlank() || employeeId.isNotBlank())
    }

    private fun onRegister() {
        safeLaunch {
            newRegisterUseCase.invoke(
                name,
                lastName,
                nationalId,
                employeeId
            )
                .catch { setState(State.FailRegistration) }
                .collect {
                    // Every value the flow emits sets success again, while an error upstream is
                    // caught and sets FailRegistration instead.
                    setState(State.SuccessfulRegistration)
                }
        }
    }

    private fun onInit() {
        setState(State.Initial)
    }
}
