/*
 * Exposes PinViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String. get and the
 * static provide both return the key after a non-null check, and create hands out a single shared
 * factory.
 */
package net.solnorix.kiosk.android.presentation.common.pin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PinViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily, when create first loads this holder class, and only once.
   */
  private static final class InstanceHolder {
    private static final PinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
