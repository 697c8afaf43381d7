/*
 * Declares a single method through which Hilt injects a MarkingPointCameraFragment's dependencies.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views;

public interface MarkingPointCameraFragment_GeneratedInjector {
  void injectMarkingPointCameraFragment(MarkingPointCameraFragment markingPointCameraFragment);
}
