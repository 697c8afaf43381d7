/*
 * Declares the one method a Dagger component implements to inject members into a HomeActivity.
 */
package net.solnorix.kiosk.android.presentation.home;

public interface HomeActivity_GeneratedInjector {
  void injectHomeActivity(HomeActivity homeActivity);
}
