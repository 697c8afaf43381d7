/*
 * Wraps KeyModule.provide as a Dagger factory for the NewRegisterViewModel key string, checking
 * through Preconditions.checkNotNullFromProvides that the module returned a non-null value.
 */
package net.solnorix.kiosk.android.presentation.register.newregister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the same instance every time, since the factory keeps no state.
   */
  public static NewRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewRegisterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
