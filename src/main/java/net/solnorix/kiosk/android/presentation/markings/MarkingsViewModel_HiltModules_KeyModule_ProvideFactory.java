/*
 * Exposes KeyModule's MarkingsViewModel name string as a Dagger Factory. create() hands back one
 * shared instance, and get() delegates to the static provide().
 */
package net.solnorix.kiosk.android.presentation.markings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarkingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarkingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() yields null, so no null name is ever returned.
    return Preconditions.checkNotNullFromProvides(MarkingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is initialized lazily when create() first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final MarkingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarkingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
