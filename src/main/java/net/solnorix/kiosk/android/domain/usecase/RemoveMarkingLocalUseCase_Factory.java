/*
 * Supplies RemoveMarkingLocalUseCase objects to Dagger, each built from a LocalDataRepository
 * taken from the stored provider at the moment get() is called.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.repository.LocalDataRepository;

public final class RemoveMarkingLocalUseCase_Factory implements Factory<RemoveMarkingLocalUseCase> {
  private final Provider<LocalDataRepository> defaultLocalDataRepositoryProvider;

  public RemoveMarkingLocalUseCase_Factory(
      Provider<LocalDataRepository> defaultLocalDataRepositoryProvider) {
    this.defaultLocalDataRepositoryProvider = defaultLocalDataRepositoryProvider;
  }

  @Override
  public RemoveMarkingLocalUseCase get() {
    // create() and the constructor only store the provider; the repository is first requested
    // here, so nothing is resolved until an instance is needed.
    return newInstance(defaultLocalDataRepositoryProvider.get());
  }

  public static RemoveMarkingLocalUseCase_Factory create(
      Provider<LocalDataRepository> defaultLocalDataRepositoryProvider) {
    return new RemoveMarkingLocalUseCase_Factory(defaultLocalDataRepositoryProvider);
  }

  public static RemoveMarkingLocalUseCase newInstance(
      LocalDataRepository defaultLocalDataRepository) {
    return new RemoveMarkingLocalUseCase(defaultLocalDataRepository);
  }
}
