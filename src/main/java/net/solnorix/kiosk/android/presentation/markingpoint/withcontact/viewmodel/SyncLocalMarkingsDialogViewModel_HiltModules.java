/*
 * Registers SyncLocalMarkingsDialogViewModel with Hilt's view-model lookup. BindsModule places the
 * view model in a map of ViewModel bindings under its fully qualified class name. KeyModule
 * contributes that identical name to a set of strings. Both holder classes have private
 * constructors and are used only through their abstract or static members.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SyncLocalMarkingsDialogViewModel_HiltModules {
  private SyncLocalMarkingsDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.SyncLocalMarkingsDialogViewModel")
    public abstract ViewModel binds(SyncLocalMarkingsDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.SyncLocalMarkingsDialogViewModel";
    }
  }
}
