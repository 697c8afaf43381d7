/*
 * Works out which camera the marking-point screen uses and whether the user may switch it, then
 * saves later changes. On creation it reads two app config entries and prefers a saved selector
 * preference over the configured default. It then emits one Initial state. A ChangeCameraSelector
 * action saves the new selector and then emits an update state.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.solnorix.kiosk.android.common.Constant
import net.solnorix.kiosk.android.domain.usecase.GetAppConfigUseCase
import net.solnorix.kiosk.android.domain.usecase.GetCameraSelectorPreferenceUseCase
import net.solnorix.kiosk.android.domain.usecase.SaveCameraSelectorPreferenceUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelState

class MarkingPointCameraViewModel @Inject constructor(
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val saveCameraSelectorPreferenceUseCase: SaveCameraSelectorPreferenceUseCase,
    private val getCameraSelectorPreferenceUseCase: GetCameraSelectorPreferenceUseCase
) : ViewModelState<MarkingPointCameraViewModel.State, MarkingPointCameraAction>() {

    init {
        viewModelScope.launch {
            val cameraSelectionEntity =
                getAppConfigUseCase("appCheckCameraSelection")
            val cameraSelectionIsEnableEntity =
                getAppConfigUseCase("appCheckCameraSelectionButtonEnabled")

            // When the config entry is missing, the default falls back to the value of the
            // front-camera constant.
            val cameraSelectionDefault =
                cameraSelectionEntity?.value ?: Constant.CameraSelection.FRONT.value
            // Kotlin's toBoolean gives false for null and for any text other than "true" (ignoring
            // case), so a missing entry leaves switching disabled.
            val cameraSelectionIsEnabled = cameraSelectionIsEnableEntity?.value.toBoolean()

            // A saved user choice wins over the config default, which is used only when no
            // preference is stored.
            val currentCameraSelection =
                getCameraSelectorPreferenceUseCase() ?: cameraSelectionDefault

            setState(State.Initial(currentCameraSelection, cameraSelectionIsEnabled))
        }
    }

    override fun dispatchAction(action: MarkingPointCameraAction) {
        when (action) {
            is MarkingPointCameraAction.ChangeCameraSelector -> {
                // The selector is saved before the state is set, so a later initialisation can
                // find it through the preference lookup.
                saveCameraSelectorPreferenceUseCase(action.cameraSelector)
                setState(State.OnUpdateCameraSelection(action.cameraSelector))
            }
        }
    }

    sealed class State {
        /**
         * Initial carries both the resolved selector and the switch flag, while updates carry only
         * the selector because the flag is set once in init.
         */
        class Initial(val cameraSelection: String, val cameraSelectionEnabled: Boolean) : State()
        class OnUpdateCameraSelection(val cameraSelection: String) : State()
    }
}
