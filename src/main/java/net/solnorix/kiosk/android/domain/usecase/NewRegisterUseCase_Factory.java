/*
 * Supplies NewRegisterUseCase objects to Dagger: get reads a RegisterRepository from its provider
 * and passes it to the static newInstance, which only runs the constructor.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.repository.RegisterRepository;

public final class NewRegisterUseCase_Factory implements Factory<NewRegisterUseCase> {
  private final Provider<RegisterRepository> registerRepositoryProvider;

  public NewRegisterUseCase_Factory(Provider<RegisterRepository> registerRepositoryProvider) {
    this.registerRepositoryProvider = registerRepositoryProvider;
  }

  @Override
  public NewRegisterUseCase get() {
    return newInstance(registerRepositoryProvider.get());
  }

  public static NewRegisterUseCase_Factory create(
      Provider<RegisterRepository> registerRepositoryProvider) {
    return new NewRegisterUseCase_Factory(registerRepositoryProvider);
  }

  /**
   * Static, so code that already holds a RegisterRepository can build the use case without a
   * provider or a factory object.
   */
  public static NewRegisterUseCase newInstance(RegisterRepository registerRepository) {
    return new NewRegisterUseCase(registerRepository);
  }
}
