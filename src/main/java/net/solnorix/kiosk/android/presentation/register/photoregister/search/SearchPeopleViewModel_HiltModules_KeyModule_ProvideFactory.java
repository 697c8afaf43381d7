/*
 * Turns KeyModule.provide() into a Factory<String>: get() delegates to the static provide(), which
 * returns the SearchPeopleViewModel class name, and create() hands out a single shared instance.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPeopleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchPeopleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method ends in a NullPointerException here, not a null binding.
    return Preconditions.checkNotNullFromProvides(SearchPeopleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SearchPeopleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchPeopleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
