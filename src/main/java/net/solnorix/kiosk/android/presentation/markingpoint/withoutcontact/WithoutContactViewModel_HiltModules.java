/*
 * Registers WithoutContactViewModel with Hilt through two Dagger modules that both use the view
 * model's full class name as the key.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WithoutContactViewModel_HiltModules {
  private WithoutContactViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into a map of ViewModel under its class name, the same string that
     * KeyModule contributes to a set of keys.
     */
    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.WithoutContactViewModel")
    public abstract ViewModel binds(WithoutContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.WithoutContactViewModel";
    }
  }
}
