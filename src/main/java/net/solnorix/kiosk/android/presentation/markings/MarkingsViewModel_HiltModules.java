/*
 * Registers MarkingsViewModel with Hilt's view-model lookup. BindsModule maps its fully qualified
 * class name to the view model as a ViewModel. KeyModule adds the same name to a string set.
 * Private constructors keep both holders from being instantiated.
 */
package net.solnorix.kiosk.android.presentation.markings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarkingsViewModel_HiltModules {
  private MarkingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to KeyModule's string whenever the class is renamed or
     * moved.
     */
    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.markings.MarkingsViewModel")
    public abstract ViewModel binds(MarkingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.solnorix.kiosk.android.presentation.markings.MarkingsViewModel";
    }
  }
}
