/*
 * Declares the one method used to supply dependencies to a SplashActivity.
 */
package net.solnorix.kiosk.android.presentation.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
