/*
 * Registers AuthViewModel with Hilt's view model lookup through two Dagger modules. BindsModule
 * adds the injected instance to a map of ViewModel keyed by the class's fully qualified name, and
 * KeyModule adds that same name to a set of strings.
 */
package net.solnorix.kiosk.android.presentation.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide are kept identical, so the set
     * entry and the map entry name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.login.AuthViewModel")
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.solnorix.kiosk.android.presentation.login.AuthViewModel";
    }
  }
}
