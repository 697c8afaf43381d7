/*
 * Supplies SyncLocalDataUseCase objects to Dagger, each built with the LocalDataRepository that
 * localDataRepositoryProvider returns at the time get() is called.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.repository.LocalDataRepository;

public final class SyncLocalDataUseCase_Factory implements Factory<SyncLocalDataUseCase> {
  private final Provider<LocalDataRepository> localDataRepositoryProvider;

  public SyncLocalDataUseCase_Factory(Provider<LocalDataRepository> localDataRepositoryProvider) {
    this.localDataRepositoryProvider = localDataRepositoryProvider;
  }

  @Override
  public SyncLocalDataUseCase get() {
    return newInstance(localDataRepositoryProvider.get());
  }

  public static SyncLocalDataUseCase_Factory create(
      Provider<LocalDataRepository> localDataRepositoryProvider) {
    return new SyncLocalDataUseCase_Factory(localDataRepositoryProvider);
  }

  /**
   * Constructor-only path that bypasses the provider, for code that already holds a
   * LocalDataRepository.
   */
  public static SyncLocalDataUseCase newInstance(LocalDataRepository localDataRepository) {
    return new SyncLocalDataUseCase(localDataRepository);
  }
}
