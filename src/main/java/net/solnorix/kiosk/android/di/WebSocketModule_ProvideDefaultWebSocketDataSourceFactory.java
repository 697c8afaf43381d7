/*
 * Dagger factory for WebSocketDataSource. get() and the static provideDefaultWebSocketDataSource
 * both reach the module method with no arguments. create() wraps the module for the component.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.solnorix.kiosk.android.data.WebSocketDataSource;

/**
 * Supplies WebSocketDataSource with no dependency other than the module itself.
 */
public final class WebSocketModule_ProvideDefaultWebSocketDataSourceFactory implements Factory<WebSocketDataSource> {
  private final WebSocketModule module;

  public WebSocketModule_ProvideDefaultWebSocketDataSourceFactory(WebSocketModule module) {
    this.module = module;
  }

  @Override
  public WebSocketDataSource get() {
    // No provider is consulted, so each call depends only on what the module method returns.
    return provideDefaultWebSocketDataSource(module);
  }

  public static WebSocketModule_ProvideDefaultWebSocketDataSourceFactory create(WebSocketModule module) {
    return new WebSocketModule_ProvideDefaultWebSocketDataSourceFactory(module);
  }

  public static WebSocketDataSource provideDefaultWebSocketDataSource(WebSocketModule instance) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultWebSocketDataSource());
  }
}
