/*
 * Constructs SimpleParseServerInterceptor for Dagger from a ConfigurationData provider. get
 * resolves the provider and delegates to newInstance, which calls the one-argument constructor.
 */
package net.solnorix.kiosk.android.network.interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.ConfigurationData;

public final class SimpleParseServerInterceptor_Factory implements Factory<SimpleParseServerInterceptor> {
  private final Provider<ConfigurationData> configurationDataProvider;

  public SimpleParseServerInterceptor_Factory(
      Provider<ConfigurationData> configurationDataProvider) {
    this.configurationDataProvider = configurationDataProvider;
  }

  @Override
  public SimpleParseServerInterceptor get() {
    // Nothing is cached here, so two get calls yield two interceptors even when ConfigurationData
    // comes from a scoped binding.
    return newInstance(configurationDataProvider.get());
  }

  public static SimpleParseServerInterceptor_Factory create(
      Provider<ConfigurationData> configurationDataProvider) {
    return new SimpleParseServerInterceptor_Factory(configurationDataProvider);
  }

  /**
   * Static, so code that already holds a ConfigurationData can build the interceptor without any
   * provider.
   */
  public static SimpleParseServerInterceptor newInstance(ConfigurationData configurationData) {
    return new SimpleParseServerInterceptor(configurationData);
  }
}
