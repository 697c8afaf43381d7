/*
 * Builds RemoteLoginUseCase objects for Dagger from four providers. Three values go through the
 * constructor, and the fourth, a SyncMarkingLocalUseCase, is set afterwards as a field. get() is
 * the full path Dagger follows. create() only wraps the providers into a factory, and
 * newInstance() performs the constructor step alone.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import net.solnorix.kiosk.android.data.datasource.ConfigurationData;
import net.solnorix.kiosk.android.domain.repository.WebsocketRepository;

public final class RemoteLoginUseCase_Factory implements Factory<RemoteLoginUseCase> {
  private final Provider<WebsocketRepository> loginWebsocketProvider;

  private final Provider<ConfigurationData> configurationDataProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SyncMarkingLocalUseCase> syncMarkingLocalUseCaseProvider;

  public RemoteLoginUseCase_Factory(Provider<WebsocketRepository> loginWebsocketProvider,
      Provider<ConfigurationData> configurationDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SyncMarkingLocalUseCase> syncMarkingLocalUseCaseProvider) {
    this.loginWebsocketProvider = loginWebsocketProvider;
    this.configurationDataProvider = configurationDataProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.syncMarkingLocalUseCaseProvider = syncMarkingLocalUseCaseProvider;
  }

  @Override
  public RemoteLoginUseCase get() {
    // Each call asks the three constructor providers again; whether the returned objects are
    // shared depends on how those providers are bound.
    RemoteLoginUseCase instance = newInstance(loginWebsocketProvider.get(), configurationDataProvider.get(), dispatcherProvider.get());
    // Field injection runs only after construction, so the syncMarkingLocalUseCase field is still
    // unset while the RemoteLoginUseCase constructor runs.
    RemoteLoginUseCase_MembersInjector.injectSyncMarkingLocalUseCase(instance, syncMarkingLocalUseCaseProvider.get());
    return instance;
  }

  public static RemoteLoginUseCase_Factory create(
      Provider<WebsocketRepository> loginWebsocketProvider,
      Provider<ConfigurationData> configurationDataProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SyncMarkingLocalUseCase> syncMarkingLocalUseCaseProvider) {
    return new RemoteLoginUseCase_Factory(loginWebsocketProvider, configurationDataProvider, dispatcherProvider, syncMarkingLocalUseCaseProvider);
  }

  /**
   * Constructor step alone: an instance made here lacks syncMarkingLocalUseCase until
   * injectSyncMarkingLocalUseCase is called on it.
   */
  public static RemoteLoginUseCase newInstance(WebsocketRepository loginWebsocket,
      ConfigurationData configurationData, CoroutineDispatcher dispatcher) {
    return new RemoteLoginUseCase(loginWebsocket, configurationData, dispatcher);
  }
}
