/*
 * Declares the method Hilt calls to inject the dependencies of a NewRegisterActivity.
 */
package net.solnorix.kiosk.android.presentation.register.newregister;

public interface NewRegisterActivity_GeneratedInjector {
  void injectNewRegisterActivity(NewRegisterActivity newRegisterActivity);
}
