/*
 * Supplies DefaultWebsocketRepository instances. get() takes a WebSocketDataSource and a
 * ConfigurationData from their providers and passes them to newInstance, which runs the repository
 * constructor. create() builds the factory from the two providers, and no value is fetched until
 * get() is called.
 */
package net.solnorix.kiosk.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.WebSocketDataSource;
import net.solnorix.kiosk.android.data.datasource.ConfigurationData;

public final class DefaultWebsocketRepository_Factory implements Factory<DefaultWebsocketRepository> {
  private final Provider<WebSocketDataSource> webSocketProvider;

  /**
   * Holds the ConfigurationData provider. Its value reaches the repository constructor as the
   * second argument, after the socket source.
   */
  private final Provider<ConfigurationData> settingsLocalDataProvider;

  public DefaultWebsocketRepository_Factory(Provider<WebSocketDataSource> webSocketProvider,
      Provider<ConfigurationData> settingsLocalDataProvider) {
    this.webSocketProvider = webSocketProvider;
    this.settingsLocalDataProvider = settingsLocalDataProvider;
  }

  @Override
  public DefaultWebsocketRepository get() {
    return newInstance(webSocketProvider.get(), settingsLocalDataProvider.get());
  }

  public static DefaultWebsocketRepository_Factory create(
      Provider<WebSocketDataSource> webSocketProvider,
      Provider<ConfigurationData> settingsLocalDataProvider) {
    return new DefaultWebsocketRepository_Factory(webSocketProvider, settingsLocalDataProvider);
  }

  public static DefaultWebsocketRepository newInstance(WebSocketDataSource webSocket,
      ConfigurationData settingsLocalData) {
    return new DefaultWebsocketRepository(webSocket, settingsLocalData);
  }
}
