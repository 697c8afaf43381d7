/*
 * Exposes KeyModule.provide as a Dagger factory: get and the static provide both return the view
 * model's key string after Preconditions.checkNotNullFromProvides confirms the module did not
 * return null.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithoutContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WithoutContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WithoutContactViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds one shared factory, created on the first call to create through class initialization.
   */
  private static final class InstanceHolder {
    private static final WithoutContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithoutContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
