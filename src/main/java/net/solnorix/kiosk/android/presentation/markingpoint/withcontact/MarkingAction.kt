/*
 * Singleton actions for the marking screen's menu and camera check, sent to its view model.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact

sealed class MarkingAction {
  object OpenMenu : MarkingAction()
  object DismissMenu : MarkingAction()
  object ProcessMarkingPointCamera : MarkingAction()

}
