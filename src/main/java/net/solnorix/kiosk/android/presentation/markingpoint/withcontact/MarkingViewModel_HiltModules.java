/*
 * Registers MarkingViewModel with Hilt's view model lookup. BindsModule adds the instance to a map
 * of ViewModel keyed by the fully qualified class name, and KeyModule adds that name to a set of
 * strings.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarkingViewModel_HiltModules {
  private MarkingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key matches the string from KeyModule.provide, so the set entry and the map entry point
     * to the same view model class.
     */
    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingViewModel")
    public abstract ViewModel binds(MarkingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingViewModel";
    }
  }
}
