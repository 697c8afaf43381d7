/*
 * Dagger factory for SimpleParseServerInterceptor. get() fetches ConfigurationData from its
 * provider and hands it with the module to the static provideParseServerInterceptor, which calls
 * the module method. create() builds the factory from the module and provider.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.ConfigurationData;
import net.solnorix.kiosk.android.network.interceptor.SimpleParseServerInterceptor;

/**
 * Supplies SimpleParseServerInterceptor from ConfigurationData, despite the method name.
 */
public final class NetworkModule_ProvideParseServerInterceptorFactory implements Factory<SimpleParseServerInterceptor> {
  private final NetworkModule module;

  /**
   * Held as a Provider, so ConfigurationData is resolved on each get() and not when the factory is
   * constructed.
   */
  private final Provider<ConfigurationData> configurationDataProvider;

  public NetworkModule_ProvideParseServerInterceptorFactory(NetworkModule module,
      Provider<ConfigurationData> configurationDataProvider) {
    this.module = module;
    this.configurationDataProvider = configurationDataProvider;
  }

  @Override
  public SimpleParseServerInterceptor get() {
    return provideParseServerInterceptor(module, configurationDataProvider.get());
  }

  public static NetworkModule_ProvideParseServerInterceptorFactory create(NetworkModule module,
      Provider<ConfigurationData> configurationDataProvider) {
    return new NetworkModule_ProvideParseServerInterceptorFactory(module, configurationDataProvider);
  }

  /**
   * Static, so the component can call it directly with an already resolved ConfigurationData and
   * skip the factory object.
   */
  public static SimpleParseServerInterceptor provideParseServerInterceptor(NetworkModule instance,
      ConfigurationData configurationData) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideParseServerInterceptor(configurationData));
  }
}
