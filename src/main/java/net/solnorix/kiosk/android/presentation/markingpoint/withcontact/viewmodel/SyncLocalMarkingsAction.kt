/*
 * Sealed action type whose only case is SyncMarkingsAction.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel

sealed class SyncLocalMarkingsAction{
    object SyncMarkingsAction: SyncLocalMarkingsAction()
}
