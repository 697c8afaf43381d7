/*
 * Declares the one method a Dagger component implements to inject members into a PinActivity.
 */
package net.solnorix.kiosk.android.presentation.common.pin;

public interface PinActivity_GeneratedInjector {
  void injectPinActivity(PinActivity pinActivity);
}
