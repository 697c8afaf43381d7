/*
 * Uploads a photo for a given person and reports the outcome as screen state. Unlike
 * PhotoRegisterViewModel, it takes the id and file together in the RegisterPhoto action, so it
 * needs no earlier result. Init resets the state to Initial, and the use-case flow then sets
 * Failed if it throws or Successful for each value it emits.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister

import android.util.Log
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import net.solnorix.kiosk.android.common.extension.safeLaunch
import net.solnorix.kiosk.android.domain.usecase.RegisterPhotoUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelState
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class ProcessPhotoRegisterViewModel @Inject constructor(
    private val registerPhoto: RegisterPhotoUseCase,
) : ViewModelState<ProcessPhotoRegisterViewModel.State, ProcessPhotoRegisterViewModel.Action>() {

    sealed class State {
        object Initial: State()
        class SelectedPerson(val fullName: String): State()
        object PhotoRegistrationSuccessful : State()
        object PhotoRegistrationFailed : State()
        object PhotoRegistrationProcess: State()
    }

    sealed class Action {
        object Init : Action()
        class RegisterPhoto(val objectId: String, val photoFile: File): Action()
    }

    /**
     * Calling Init resets the screen, so a second registration can start from Initial.
     */
    override fun dispatchAction(action: Action) {
        when (action){
            is Action.Init -> setState(State.Initial)
            is Action.RegisterPhoto -> onRegisterPhoto(action.objectId, action.photoFile)
            else -> Unit
        }
    }

    private fun onRegisterPhoto(objectId: String, photoFile: File) {
        safeLaunch {
            // catch only handles errors raised upstream by the use case, and after it the flow
            // ends without a success state.
            registerPhoto.invoke(objectId, photoFile).catch {
                Log.e("Error", "Dorian")
                Timber.d(it, "Error")
                setState(State.PhotoRegistrationFailed)
            }.collect {
                setState(State.PhotoRegistrationSuccessful)
            }
        }
    }
}
