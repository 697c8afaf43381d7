/*
 * Supplies NewRegisterViewModel to Dagger: get takes a NewRegisterUseCase from the held provider
 * and passes it to newInstance, which calls the view model constructor.
 */
package net.solnorix.kiosk.android.presentation.register.newregister;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.NewRegisterUseCase;

public final class NewRegisterViewModel_Factory implements Factory<NewRegisterViewModel> {
  private final Provider<NewRegisterUseCase> newRegisterUseCaseProvider;

  public NewRegisterViewModel_Factory(Provider<NewRegisterUseCase> newRegisterUseCaseProvider) {
    this.newRegisterUseCaseProvider = newRegisterUseCaseProvider;
  }

  @Override
  public NewRegisterViewModel get() {
    return newInstance(newRegisterUseCaseProvider.get());
  }

  /**
   * Stores the provider without calling it, so no NewRegisterUseCase is built until get runs.
   */
  public static NewRegisterViewModel_Factory create(
      Provider<NewRegisterUseCase> newRegisterUseCaseProvider) {
    return new NewRegisterViewModel_Factory(newRegisterUseCaseProvider);
  }

  public static NewRegisterViewModel newInstance(NewRegisterUseCase newRegisterUseCase) {
    return new NewRegisterViewModel(newRegisterUseCase);
  }
}
