/*
 * Registers HomeViewModel for Hilt's ViewModel lookup through two Dagger modules. KeyModule adds
 * the class's fully qualified name to a string set, and BindsModule binds HomeViewModel into a
 * ViewModel map under that same string.
 */
package net.solnorix.kiosk.android.presentation.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly, or the set entry and the map key would
      // name different classes.
      return "net.solnorix.kiosk.android.presentation.home.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}
