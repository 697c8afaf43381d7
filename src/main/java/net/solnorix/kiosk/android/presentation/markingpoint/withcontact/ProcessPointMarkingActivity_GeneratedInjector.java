/*
 * Declares the single method through which Hilt fills the injected fields of a
 * ProcessPointMarkingActivity.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact;

public interface ProcessPointMarkingActivity_GeneratedInjector {
  void injectProcessPointMarkingActivity(ProcessPointMarkingActivity processPointMarkingActivity);
}
