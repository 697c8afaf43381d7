/*
 * Registers MarkingPointViewModel with Hilt's view-model lookup in two halves. BindsModule adds
 * the view model to a map of ViewModel bindings, keyed by its fully qualified class name.
 * KeyModule adds that same name to a set of strings. The private constructors mean neither class
 * is ever instantiated; only their abstract or static members are used.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MarkingPointViewModel_HiltModules {
  private MarkingPointViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointViewModel")
    public abstract ViewModel binds(MarkingPointViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointViewModel";
    }
  }
}
