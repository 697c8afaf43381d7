/*
 * Builds WithoutContactViewModel for Dagger from two providers, one for IsHomeLockedUseCase and
 * one for WithoutContactStrings. get reads both providers in that order and passes the results to
 * newInstance, which calls the constructor with the same argument order.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.IsHomeLockedUseCase;

public final class WithoutContactViewModel_Factory implements Factory<WithoutContactViewModel> {
  private final Provider<IsHomeLockedUseCase> isHomeLockedUseCaseProvider;

  private final Provider<WithoutContactStrings> stringsProvider;

  public WithoutContactViewModel_Factory(Provider<IsHomeLockedUseCase> isHomeLockedUseCaseProvider,
      Provider<WithoutContactStrings> stringsProvider) {
    this.isHomeLockedUseCaseProvider = isHomeLockedUseCaseProvider;
    this.stringsProvider = stringsProvider;
  }

  /**
   * Each call asks both providers again, so the view model receives new or shared dependencies
   * according to each provider's scope.
   */
  @Override
  public WithoutContactViewModel get() {
    return newInstance(isHomeLockedUseCaseProvider.get(), stringsProvider.get());
  }

  public static WithoutContactViewModel_Factory create(
      Provider<IsHomeLockedUseCase> isHomeLockedUseCaseProvider,
      Provider<WithoutContactStrings> stringsProvider) {
    return new WithoutContactViewModel_Factory(isHomeLockedUseCaseProvider, stringsProvider);
  }

  public static WithoutContactViewModel newInstance(IsHomeLockedUseCase isHomeLockedUseCase,
      WithoutContactStrings strings) {
    return new WithoutContactViewModel(isHomeLockedUseCase, strings);
  }
}
