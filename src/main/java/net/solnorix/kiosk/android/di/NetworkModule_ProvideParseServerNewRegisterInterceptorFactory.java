/*
 * Dagger factory for ParseServerInterceptor. Each get() asks the provider for ConfigurationData
 * and passes it with the module to the static provideParseServerNewRegisterInterceptor, which
 * invokes the module method. create() is how the component builds the factory.
 */
package net.solnorix.kiosk.android.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.ConfigurationData;
import net.solnorix.kiosk.android.network.interceptor.ParseServerInterceptor;

/**
 * Supplies ParseServerInterceptor from ConfigurationData.
 */
public final class NetworkModule_ProvideParseServerNewRegisterInterceptorFactory implements Factory<ParseServerInterceptor> {
  private final NetworkModule module;

  /**
   * Resolved on every get() call rather than when the factory is constructed.
   */
  private final Provider<ConfigurationData> configurationDataProvider;

  public NetworkModule_ProvideParseServerNewRegisterInterceptorFactory(NetworkModule module,
      Provider<ConfigurationData> configurationDataProvider) {
    this.module = module;
    this.configurationDataProvider = configurationDataProvider;
  }

  @Override
  public ParseServerInterceptor get() {
    // One provider call per get(), so each call yields whatever instance that binding's scope
    // allows.
    return provideParseServerNewRegisterInterceptor(module, configurationDataProvider.get());
  }

  public static NetworkModule_ProvideParseServerNewRegisterInterceptorFactory create(NetworkModule module,
      Provider<ConfigurationData> configurationDataProvider) {
    return new NetworkModule_ProvideParseServerNewRegisterInterceptorFactory(module, configurationDataProvider);
  }

  /**
   * Callable without a factory instance when the component already holds the module and
   * ConfigurationData.
   */
  public static ParseServerInterceptor provideParseServerNewRegisterInterceptor(NetworkModule instance,
      ConfigurationData configurationData) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideParseServerNewRegisterInterceptor(configurationData));
  }
}
