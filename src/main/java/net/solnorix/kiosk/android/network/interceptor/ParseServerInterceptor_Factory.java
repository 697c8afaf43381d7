/*
 * Supplies ParseServerInterceptor objects to Dagger by resolving ConfigurationData from the stored
 * provider at get time and handing it to the constructor. create wraps a provider in a new
 * factory, and newInstance builds the interceptor directly from an already resolved
 * ConfigurationData.
 */
package net.solnorix.kiosk.android.network.interceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.ConfigurationData;

public final class ParseServerInterceptor_Factory implements Factory<ParseServerInterceptor> {
  private final Provider<ConfigurationData> configurationDataProvider;

  public ParseServerInterceptor_Factory(Provider<ConfigurationData> configurationDataProvider) {
    this.configurationDataProvider = configurationDataProvider;
  }

  @Override
  public ParseServerInterceptor get() {
    // Each get builds a new interceptor, because the factory keeps no instance of its own.
    return newInstance(configurationDataProvider.get());
  }

  public static ParseServerInterceptor_Factory create(
      Provider<ConfigurationData> configurationDataProvider) {
    return new ParseServerInterceptor_Factory(configurationDataProvider);
  }

  public static ParseServerInterceptor newInstance(ConfigurationData configurationData) {
    return new ParseServerInterceptor(configurationData);
  }
}
