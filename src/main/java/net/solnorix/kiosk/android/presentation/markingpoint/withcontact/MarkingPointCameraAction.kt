/*
 * Defines camera-screen actions, here a selector change that carries the selector as a string.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact

sealed class MarkingPointCameraAction {
  class ChangeCameraSelector(val cameraSelector: String) : MarkingPointCameraAction()
}
