/*
 * Assigns HomeViewModel's syncLocalDataUseCase and remoteLoginUseCase fields after the object
 * already exists. The instance method injectMembers resolves both providers itself. The static
 * inject methods let HomeViewModel_Factory set the same fields with values it has already
 * resolved, without creating this class.
 */
package net.solnorix.kiosk.android.presentation.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.RemoteLoginUseCase;
import net.solnorix.kiosk.android.domain.usecase.SyncLocalDataUseCase;

public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  private final Provider<SyncLocalDataUseCase> syncLocalDataUseCaseProvider;

  private final Provider<RemoteLoginUseCase> remoteLoginUseCaseProvider;

  public HomeViewModel_MembersInjector(Provider<SyncLocalDataUseCase> syncLocalDataUseCaseProvider,
      Provider<RemoteLoginUseCase> remoteLoginUseCaseProvider) {
    this.syncLocalDataUseCaseProvider = syncLocalDataUseCaseProvider;
    this.remoteLoginUseCaseProvider = remoteLoginUseCaseProvider;
  }

  public static MembersInjector<HomeViewModel> create(
      Provider<SyncLocalDataUseCase> syncLocalDataUseCaseProvider,
      Provider<RemoteLoginUseCase> remoteLoginUseCaseProvider) {
    return new HomeViewModel_MembersInjector(syncLocalDataUseCaseProvider, remoteLoginUseCaseProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Each call resolves both providers anew, so a second injected instance may receive different
    // use case objects unless the bindings are scoped.
    injectSyncLocalDataUseCase(instance, syncLocalDataUseCaseProvider.get());
    injectRemoteLoginUseCase(instance, remoteLoginUseCaseProvider.get());
  }

  public static void injectSyncLocalDataUseCase(HomeViewModel instance,
      SyncLocalDataUseCase syncLocalDataUseCase) {
    // Writes the field directly, so the field must be visible from this package and cannot be
    // private.
    instance.syncLocalDataUseCase = syncLocalDataUseCase;
  }

  public static void injectRemoteLoginUseCase(HomeViewModel instance,
      RemoteLoginUseCase remoteLoginUseCase) {
    instance.remoteLoginUseCase = remoteLoginUseCase;
  }
}
