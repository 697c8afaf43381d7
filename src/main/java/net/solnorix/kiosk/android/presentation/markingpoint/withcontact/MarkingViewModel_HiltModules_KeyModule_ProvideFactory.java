/*
 * Exposes the MarkingViewModel key string to Dagger as a Factory<String>. get() delegates to
 * provide(), which null-checks the string returned by KeyModule.provide. create returns a single
 * shared factory instance.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarkingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarkingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same lazily created instance on every call, because the holder class is
    // initialized only when it is first touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with a NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(MarkingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarkingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarkingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
