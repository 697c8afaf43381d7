/*
 * Declares the single method a component uses to inject dependencies into a MarkingPointActivity.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact;

public interface MarkingPointActivity_GeneratedInjector {
  void injectMarkingPointActivity(MarkingPointActivity markingPointActivity);
}
