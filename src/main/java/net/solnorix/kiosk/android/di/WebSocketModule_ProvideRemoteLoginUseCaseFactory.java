/*
 * Dagger factory for RemoteLoginUseCase. get() draws a WebsocketRepository and a ConfigurationData
 * from their providers and passes them with the module to the static provideRemoteLoginUseCase,
 * which calls the module method. create() assembles the factory for the component.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.ConfigurationData;
import net.solnorix.kiosk.android.domain.repository.WebsocketRepository;
import net.solnorix.kiosk.android.domain.usecase.RemoteLoginUseCase;

/**
 * Supplies RemoteLoginUseCase from a WebsocketRepository and ConfigurationData. The module builds
 * the use case itself, so its field dependency is not set here.
 */
public final class WebSocketModule_ProvideRemoteLoginUseCaseFactory implements Factory<RemoteLoginUseCase> {
  private final WebSocketModule module;

  /**
   * Provider of the repository, resolved anew on each get(). Whether that yields a shared instance
   * depends on its binding's scope.
   */
  private final Provider<WebsocketRepository> websocketRepositoryProvider;

  private final Provider<ConfigurationData> configurationDataProvider;

  public WebSocketModule_ProvideRemoteLoginUseCaseFactory(WebSocketModule module,
      Provider<WebsocketRepository> websocketRepositoryProvider,
      Provider<ConfigurationData> configurationDataProvider) {
    this.module = module;
    this.websocketRepositoryProvider = websocketRepositoryProvider;
    this.configurationDataProvider = configurationDataProvider;
  }

  @Override
  public RemoteLoginUseCase get() {
    // The repository is resolved before ConfigurationData, following Java's left-to-right argument
    // evaluation. An exception from either stops the call.
    return provideRemoteLoginUseCase(module, websocketRepositoryProvider.get(), configurationDataProvider.get());
  }

  public static WebSocketModule_ProvideRemoteLoginUseCaseFactory create(WebSocketModule module,
      Provider<WebsocketRepository> websocketRepositoryProvider,
      Provider<ConfigurationData> configurationDataProvider) {
    return new WebSocketModule_ProvideRemoteLoginUseCaseFactory(module, websocketRepositoryProvider, configurationDataProvider);
  }

  /**
   * Static, so the component can call it directly and bypass this factory's providers.
   */
  public static RemoteLoginUseCase provideRemoteLoginUseCase(WebSocketModule instance,
      WebsocketRepository websocketRepository, ConfigurationData configurationData) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteLoginUseCase(websocketRepository, configurationData));
  }
}
