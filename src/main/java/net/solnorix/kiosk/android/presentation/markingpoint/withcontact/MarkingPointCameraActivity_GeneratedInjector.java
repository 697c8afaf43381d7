/*
 * Declares the single method a component uses to inject dependencies into a
 * MarkingPointCameraActivity instance.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact;

public interface MarkingPointCameraActivity_GeneratedInjector {
  void injectMarkingPointCameraActivity(MarkingPointCameraActivity markingPointCameraActivity);
}
