/*
 * Supplies the MarkingPointCameraViewModel key string to Dagger as a Factory<String>. get()
 * delegates to provide(), which returns the string from KeyModule.provide after a null check.
 * create hands back one shared instance.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MarkingPointCameraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MarkingPointCameraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized by the JVM only on its first use, so the single instance is
    // created lazily and thread-safely.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, instead of letting a null
    // key enter the set.
    return Preconditions.checkNotNullFromProvides(MarkingPointCameraViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MarkingPointCameraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MarkingPointCameraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
