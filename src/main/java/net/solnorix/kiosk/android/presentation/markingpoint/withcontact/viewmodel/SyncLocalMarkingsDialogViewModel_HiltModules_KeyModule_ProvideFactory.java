/*
 * Exposes KeyModule's SyncLocalMarkingsDialogViewModel name string as a Dagger Factory. create()
 * returns a single shared instance, and get() delegates to the static provide().
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncLocalMarkingsDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SyncLocalMarkingsDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() returns null, so callers of provide()
    // never receive null.
    return Preconditions.checkNotNullFromProvides(SyncLocalMarkingsDialogViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when create() first loads this holder class, which makes the singleton lazy
   * and thread-safe through class initialization.
   */
  private static final class InstanceHolder {
    private static final SyncLocalMarkingsDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SyncLocalMarkingsDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
