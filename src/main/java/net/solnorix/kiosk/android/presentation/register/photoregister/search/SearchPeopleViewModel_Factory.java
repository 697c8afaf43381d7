/*
 * Produces SearchPeopleViewModel instances for Dagger: get() obtains a GetRegisteredPerson from
 * the wrapped provider and forwards it to newInstance, which calls the view model's constructor;
 * create() wraps a provider into a new factory for the component to keep.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.GetRegisteredPerson;

public final class SearchPeopleViewModel_Factory implements Factory<SearchPeopleViewModel> {
  private final Provider<GetRegisteredPerson> getRegisteredPersonProvider;

  public SearchPeopleViewModel_Factory(
      Provider<GetRegisteredPerson> getRegisteredPersonProvider) {
    this.getRegisteredPersonProvider = getRegisteredPersonProvider;
  }

  @Override
  public SearchPeopleViewModel get() {
    // The provider is queried once per get(), so two view models receive the same
    // GetRegisteredPerson only if that provider is scoped.
    return newInstance(getRegisteredPersonProvider.get());
  }

  public static SearchPeopleViewModel_Factory create(
      Provider<GetRegisteredPerson> getRegisteredPersonProvider) {
    return new SearchPeopleViewModel_Factory(getRegisteredPersonProvider);
  }

  public static SearchPeopleViewModel newInstance(GetRegisteredPerson getRegisteredPerson) {
    return new SearchPeopleViewModel(getRegisteredPerson);
  }
}
