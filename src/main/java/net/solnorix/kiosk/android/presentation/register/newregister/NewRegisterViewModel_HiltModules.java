/*
 * Registers NewRegisterViewModel with Hilt through two Dagger modules keyed by the view model's
 * full class name.
 */
package net.solnorix.kiosk.android.presentation.register.newregister;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewRegisterViewModel_HiltModules {
  private NewRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into a map of ViewModel under its class name, the same string KeyModule
     * adds to a set of keys.
     */
    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.register.newregister.NewRegisterViewModel")
    public abstract ViewModel binds(NewRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant, so it never yields null.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "net.solnorix.kiosk.android.presentation.register.newregister.NewRegisterViewModel";
    }
  }
}
