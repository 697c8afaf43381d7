/*
 * Wraps KeyModule.provide() as a Dagger Factory<String>, so both get() and the static provide()
 * yield the view model's class-name string; create() returns one shared instance.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PhotoRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(PhotoRegisterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder on its first use, so INSTANCE is built lazily on the first
     * create() call.
     */
    private static final PhotoRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
