/*
 * Declares the single method a component uses to inject dependencies into a LoginActivity.
 */
package net.solnorix.kiosk.android.presentation.login;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
