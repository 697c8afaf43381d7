/*
 * Registers SplashViewModel through two Dagger modules: BindsModule enters it into a String-keyed
 * ViewModel map under its fully qualified class name, and KeyModule contributes the same name to a
 * set of strings.
 */
package net.solnorix.kiosk.android.presentation.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  /**
   * Private constructor; only the nested modules are used.
   */
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.solnorix.kiosk.android.presentation.splash.SplashViewModel";
    }
  }
}
