/*
 * Dagger factory for WebsocketRepository. get() pulls a WebSocketDataSource and then a
 * ConfigurationData from their providers. It passes both with the module to the static
 * provideDefaultWebsocketRepository, which calls the module method. create() builds the factory
 * from the module and both providers.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.WebSocketDataSource;
import net.solnorix.kiosk.android.data.datasource.ConfigurationData;
import net.solnorix.kiosk.android.domain.repository.WebsocketRepository;

/**
 * Supplies WebsocketRepository from a WebSocketDataSource and ConfigurationData.
 */
public final class WebSocketModule_ProvideDefaultWebsocketRepositoryFactory implements Factory<WebsocketRepository> {
  private final WebSocketModule module;

  /**
   * Providers are kept, so both dependencies are resolved at each get() and not when the factory
   * is made.
   */
  private final Provider<WebSocketDataSource> webSocketDataSourceProvider;

  private final Provider<ConfigurationData> configurationDataProvider;

  public WebSocketModule_ProvideDefaultWebsocketRepositoryFactory(WebSocketModule module,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<ConfigurationData> configurationDataProvider) {
    this.module = module;
    this.webSocketDataSourceProvider = webSocketDataSourceProvider;
    this.configurationDataProvider = configurationDataProvider;
  }

  @Override
  public WebsocketRepository get() {
    // Both providers are asked on every call. If either throws, the module method is not reached.
    return provideDefaultWebsocketRepository(module, webSocketDataSourceProvider.get(), configurationDataProvider.get());
  }

  public static WebSocketModule_ProvideDefaultWebsocketRepositoryFactory create(WebSocketModule module,
      Provider<WebSocketDataSource> webSocketDataSourceProvider,
      Provider<ConfigurationData> configurationDataProvider) {
    return new WebSocketModule_ProvideDefaultWebsocketRepositoryFactory(module, webSocketDataSourceProvider, configurationDataProvider);
  }

  /**
   * Static, so the component can call it with both dependencies already in hand.
   */
  public static WebsocketRepository provideDefaultWebsocketRepository(WebSocketModule instance,
      WebSocketDataSource webSocketDataSource, ConfigurationData configurationData) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultWebsocketRepository(webSocketDataSource, configurationData));
  }
}
