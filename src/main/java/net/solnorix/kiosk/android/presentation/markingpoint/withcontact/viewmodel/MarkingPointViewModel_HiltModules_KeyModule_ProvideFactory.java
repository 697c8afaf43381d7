/*
 * Wraps KeyModule's view-model name string in a Dagger Factory. create() hands out one shared
 * instance rather than building a new one. get() simply defers to the static provide().
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarkingPointViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarkingPointViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() ever returns null, checkNotNullFromProvides throws here instead of
    // passing null along.
    return Preconditions.checkNotNullFromProvides(MarkingPointViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE only when create() first touches this holder class, so the singleton
   * is lazy without explicit locking.
   */
  private static final class InstanceHolder {
    private static final MarkingPointViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarkingPointViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
