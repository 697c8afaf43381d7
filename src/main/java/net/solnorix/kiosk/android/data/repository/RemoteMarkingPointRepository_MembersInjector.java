/*
 * Fills the defaultLocalDataRepository field of an already constructed
 * RemoteMarkingPointRepository in one of two ways. injectMembers pulls a fresh value from the
 * stored provider. The static injectDefaultLocalDataRepository is what the factory calls with a
 * value it has already resolved.
 */
package net.solnorix.kiosk.android.data.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.repository.LocalDataRepository;

public final class RemoteMarkingPointRepository_MembersInjector implements MembersInjector<RemoteMarkingPointRepository> {
  private final Provider<LocalDataRepository> defaultLocalDataRepositoryProvider;

  public RemoteMarkingPointRepository_MembersInjector(
      Provider<LocalDataRepository> defaultLocalDataRepositoryProvider) {
    this.defaultLocalDataRepositoryProvider = defaultLocalDataRepositoryProvider;
  }

  public static MembersInjector<RemoteMarkingPointRepository> create(
      Provider<LocalDataRepository> defaultLocalDataRepositoryProvider) {
    return new RemoteMarkingPointRepository_MembersInjector(defaultLocalDataRepositoryProvider);
  }

  @Override
  public void injectMembers(RemoteMarkingPointRepository instance) {
    injectDefaultLocalDataRepository(instance, defaultLocalDataRepositoryProvider.get());
  }

  public static void injectDefaultLocalDataRepository(RemoteMarkingPointRepository instance,
      LocalDataRepository defaultLocalDataRepository) {
    // This is a direct field assignment, so the field must stay accessible from this package.
    // Calling it again simply overwrites the previous value.
    instance.defaultLocalDataRepository = defaultLocalDataRepository;
  }
}
