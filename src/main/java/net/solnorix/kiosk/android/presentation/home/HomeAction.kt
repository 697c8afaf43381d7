/*
 * Lists the user and lifecycle requests that HomeActivity dispatches to HomeViewModel.
 */
package net.solnorix.kiosk.android.presentation.home

sealed class HomeAction {
    object MarkingPoint : HomeAction()
    object PhotoRegister : HomeAction()
    object UnlinkDevice : HomeAction()
    object ListMarking : HomeAction()
    object SyncProcess : HomeAction()
    object ConnectWebSocket : HomeAction()
}
