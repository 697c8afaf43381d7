/*
 * Registers PinViewModel for Hilt's ViewModel lookup through two Dagger modules. KeyModule
 * contributes the class's fully qualified name to a string set, and BindsModule binds PinViewModel
 * into a ViewModel map under the same string.
 */
package net.solnorix.kiosk.android.presentation.common.pin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PinViewModel_HiltModules {
  private PinViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey in BindsModule so that both entries refer to the same view
      // model class.
      return "net.solnorix.kiosk.android.presentation.common.pin.PinViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.common.pin.PinViewModel")
    public abstract ViewModel binds(PinViewModel vm);
  }
}
