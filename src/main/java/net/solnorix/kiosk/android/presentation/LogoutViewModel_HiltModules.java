/*
 * Registers LogoutViewModel for Hilt's ViewModel lookup through two Dagger modules. KeyModule adds
 * the class's fully qualified name to a set of strings, and BindsModule puts LogoutViewModel into
 * a ViewModel map under that same string.
 */
package net.solnorix.kiosk.android.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LogoutViewModel_HiltModules {
  private LogoutViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule so that the set entry and the map key
      // name the same class.
      return "net.solnorix.kiosk.android.presentation.LogoutViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.LogoutViewModel")
    public abstract ViewModel binds(LogoutViewModel vm);
  }
}
