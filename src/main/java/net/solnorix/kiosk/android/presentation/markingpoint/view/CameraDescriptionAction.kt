/*
 * Sealed actions for a camera description view; only Process carries no data, while each other
 * action carries a user name or a message to show.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.view

sealed class CameraDescriptionAction {
    class Init(val message: String) : CameraDescriptionAction()
    object Process: CameraDescriptionAction()
    class Success(val userName: String) : CameraDescriptionAction()

    class ShowError(val message: String): CameraDescriptionAction()

    class TimeOutError(val message: String): CameraDescriptionAction()

    class ShowWithoutConnection(val message: String) : CameraDescriptionAction()

}
