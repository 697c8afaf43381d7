/*
 * Supplies the String from AuthViewModel_HiltModules.KeyModule.provide() as a Dagger Factory.
 * get() and the static provide() share the same null check, and create() hands out one shared
 * instance.
 */
package net.solnorix.kiosk.android.presentation.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from provide fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(AuthViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on first access from create().
   */
  private static final class InstanceHolder {
    private static final AuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
