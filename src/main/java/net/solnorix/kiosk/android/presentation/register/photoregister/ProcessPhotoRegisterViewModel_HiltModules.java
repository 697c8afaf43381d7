/*
 * Binds ProcessPhotoRegisterViewModel into Hilt's view model lookup: BindsModule maps the fully
 * qualified class name to the view model as a ViewModel entry, while KeyModule adds the same class
 * name to a contributed set of strings.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProcessPhotoRegisterViewModel_HiltModules {
  /**
   * Private constructor keeps this holder class from being instantiated; it only nests the two
   * modules.
   */
  private ProcessPhotoRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("net.solnorix.kiosk.android.presentation.register.photoregister.ProcessPhotoRegisterViewModel")
    public abstract ViewModel binds(ProcessPhotoRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "net.solnorix.kiosk.android.presentation.register.photoregister.ProcessPhotoRegisterViewModel";
    }
  }
}
