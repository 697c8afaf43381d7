/*
 * Registers MarkingPointCameraViewModel with Hilt's view model lookup. BindsModule places the
 * instance into a map of ViewModel under the class's fully qualified name, and KeyModule
 * contributes that same name to a set of strings.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarkingPointCameraViewModel_HiltModules {
  private MarkingPointCameraViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string here must match the one returned by KeyModule.provide, so both multibindings
     * refer to the same class.
     */
    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraViewModel")
    public abstract ViewModel binds(MarkingPointCameraViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraViewModel";
    }
  }
}
