/*
 * Builds HomeViewModel for Dagger in two stages. First, three use cases (unlink device, update app
 * config and heartbeat) go through the constructor. Then the sync-local-data and remote-login use
 * cases are assigned to fields through HomeViewModel_MembersInjector. All five come from providers
 * stored at construction and resolved on each get. create wraps the five providers, while
 * newInstance covers only the constructor stage.
 */
package net.solnorix.kiosk.android.presentation.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.RemoteLoginUseCase;
import net.solnorix.kiosk.android.domain.usecase.SendHeartBeatUseCase;
import net.solnorix.kiosk.android.domain.usecase.SyncLocalDataUseCase;
import net.solnorix.kiosk.android.domain.usecase.UnlinkDeviceUseCase;
import net.solnorix.kiosk.android.domain.usecase.UpdateAppConfigUseCase;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<UnlinkDeviceUseCase> unlinkDeviceProvider;

  private final Provider<UpdateAppConfigUseCase> updateAppConfigUseCaseProvider;

  private final Provider<SendHeartBeatUseCase> heartBeatUseCaseProvider;

  private final Provider<SyncLocalDataUseCase> syncLocalDataUseCaseProvider;

  private final Provider<RemoteLoginUseCase> remoteLoginUseCaseProvider;

  public HomeViewModel_Factory(Provider<UnlinkDeviceUseCase> unlinkDeviceProvider,
      Provider<UpdateAppConfigUseCase> updateAppConfigUseCaseProvider,
      Provider<SendHeartBeatUseCase> heartBeatUseCaseProvider,
      Provider<SyncLocalDataUseCase> syncLocalDataUseCaseProvider,
      Provider<RemoteLoginUseCase> remoteLoginUseCaseProvider) {
    this.unlinkDeviceProvider = unlinkDeviceProvider;
    this.updateAppConfigUseCaseProvider = updateAppConfigUseCaseProvider;
    this.heartBeatUseCaseProvider = heartBeatUseCaseProvider;
    this.syncLocalDataUseCaseProvider = syncLocalDataUseCaseProvider;
    this.remoteLoginUseCaseProvider = remoteLoginUseCaseProvider;
  }

  @Override
  public HomeViewModel get() {
    // newInstance alone returns a view model whose syncLocalDataUseCase and remoteLoginUseCase
    // fields are still unset. Any direct caller of newInstance must therefore perform the two
    // injections below itself.
    HomeViewModel instance = newInstance(unlinkDeviceProvider.get(), updateAppConfigUseCaseProvider.get(), heartBeatUseCaseProvider.get());
    // Field injection runs after the constructor has returned, so the HomeViewModel constructor
    // body cannot use these two use cases. They become available only once get completes.
    HomeViewModel_MembersInjector.injectSyncLocalDataUseCase(instance, syncLocalDataUseCaseProvider.get());
    HomeViewModel_MembersInjector.injectRemoteLoginUseCase(instance, remoteLoginUseCaseProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(
      Provider<UnlinkDeviceUseCase> unlinkDeviceProvider,
      Provider<UpdateAppConfigUseCase> updateAppConfigUseCaseProvider,
      Provider<SendHeartBeatUseCase> heartBeatUseCaseProvider,
      Provider<SyncLocalDataUseCase> syncLocalDataUseCaseProvider,
      Provider<RemoteLoginUseCase> remoteLoginUseCaseProvider) {
    // Providers are passed in the constructor's parameter order. The last two feed the field
    // injections in get rather than the HomeViewModel constructor.
    return new HomeViewModel_Factory(unlinkDeviceProvider, updateAppConfigUseCaseProvider, heartBeatUseCaseProvider, syncLocalDataUseCaseProvider, remoteLoginUseCaseProvider);
  }

  public static HomeViewModel newInstance(UnlinkDeviceUseCase unlinkDevice,
      UpdateAppConfigUseCase updateAppConfigUseCase, SendHeartBeatUseCase heartBeatUseCase) {
    return new HomeViewModel(unlinkDevice, updateAppConfigUseCase, heartBeatUseCase);
  }
}
