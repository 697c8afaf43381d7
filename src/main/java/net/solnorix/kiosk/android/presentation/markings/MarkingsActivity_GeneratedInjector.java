/*
 * Declares a single method through which Hilt injects a MarkingsActivity's dependencies.
 */
package net.solnorix.kiosk.android.presentation.markings;

public interface MarkingsActivity_GeneratedInjector {
  void injectMarkingsActivity(MarkingsActivity markingsActivity);
}
