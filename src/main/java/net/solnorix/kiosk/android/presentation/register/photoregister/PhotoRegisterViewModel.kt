package net.solnorix.kiosk.android.presentation.register.photoregister

import android.os.Bundle
import kotlinx.coroutines.flow.collect
import net.solnorix.kiosk.android.common.extension.safeLaunch
import net.solnorix.kiosk.android.domain.usecase.RegisterPhotoUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelStateWithNav
import java.io.File
import javax.inject.Inject

/**
 * Turns photo-register screen actions into navigation or a photo upload. Picking a person opens
 * the search screen, whose result bundle comes back through onViewResult and sets the name and id.
 * RegisterPhoto then sends that stored id with the file to the use case, so onViewResult must run
 * first or the id is empty.
 */
class PhotoRegisterViewModel @Inject constructor(
    private val registerPhoto: RegisterPhotoUseCase,
) : ViewModelStateWithNav<PhotoRegisterViewModel.State, PhotoRegisterAction, PhotoRegisterViewModel.Navigation>() {

    sealed class State {
        object Initial : State()
        class SelectedPerson(val fullName: String) : State()
    }

    sealed class Navigation {
        object SearchRegisteredPeopleView : Navigation()
    }

    private var fullName: String = ""
    /**
     * Public so the screen can read the chosen person's id; it stays "" until a result arrives.
     */
    var objectId: String = ""

    override fun dispatchAction(action: PhotoRegisterAction) {
        when (action) {
            is PhotoRegisterAction.SelectRegisteredPerson -> navigateTo(Navigation.SearchRegisteredPeopleView)
            is PhotoRegisterAction.RegisterPhoto -> onRegisterPhoto(action.photoFile)
            else -> Unit
        }
    }

    private fun onRegisterPhoto(photoFile: File) {
        safeLaunch {
            // collect() with no lambda only runs the flow and drops whatever it emits.
            registerPhoto.invoke(objectId, photoFile).collect()
        }
    }

    fun onViewResult(data: Bundle?) {
        // A null bundle or a missing key leaves both fields as "".
        fullName = data?.getString("full_name") ?: ""
        objectId = data?.getString("object_id") ?: ""
        // A blank name leaves the state unchanged, though objectId has still been overwritten.
        if (fullName.isNotBlank()) setState(State.SelectedPerson(fullName = fullName))
    }
}
