/*
 * Declares a single method through which Hilt injects a ProcessPointMarkingFragment's
 * dependencies.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views;

public interface ProcessPointMarkingFragment_GeneratedInjector {
  void injectProcessPointMarkingFragment(ProcessPointMarkingFragment processPointMarkingFragment);
}
