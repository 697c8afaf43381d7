/*
 * Declares the one method Hilt calls to inject the dependencies of a
 * MarkingPointWithoutContactActivity.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact;

public interface MarkingPointWithoutContactActivity_GeneratedInjector {
  void injectMarkingPointWithoutContactActivity(
      MarkingPointWithoutContactActivity markingPointWithoutContactActivity);
}
