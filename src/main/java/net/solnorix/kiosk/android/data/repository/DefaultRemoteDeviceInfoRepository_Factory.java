/*
 * Builds DefaultRemoteDeviceInfoRepository instances for Dagger's Factory interface from five
 * dependency providers. The constructor only stores the providers, and nothing is resolved until
 * get() runs. get() pulls one value from each provider in field order and hands them to
 * newInstance, which calls the repository constructor. create() is the static path for building
 * the factory, and newInstance can be called directly when the dependencies are already at hand.
 */
package net.solnorix.kiosk.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.ConfigurationData;
import net.solnorix.kiosk.android.data.datasource.DeviceInfoDataSource;
import net.solnorix.kiosk.android.domain.repository.RemoteDetailedDeviceInfoRepository;
import net.solnorix.kiosk.android.network.ParseServices;

public final class DefaultRemoteDeviceInfoRepository_Factory implements Factory<DefaultRemoteDeviceInfoRepository> {
  private final Provider<RemoteDetailedDeviceInfoRepository> detailedDeviceInfoRepositoryProvider;

  private final Provider<ParseServices> parseServicesProvider;

  /**
   * Has the same type as parseServicesProvider, so the two are told apart only by position.
   * Swapping them in the constructor, create() or newInstance would still compile but would put
   * each ParseServices in the other's slot.
   */
  private final Provider<ParseServices> fullParseServiceProvider;

  private final Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider;

  private final Provider<ConfigurationData> configurationDataProvider;

  public DefaultRemoteDeviceInfoRepository_Factory(
      Provider<RemoteDetailedDeviceInfoRepository> detailedDeviceInfoRepositoryProvider,
      Provider<ParseServices> parseServicesProvider,
      Provider<ParseServices> fullParseServiceProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider,
      Provider<ConfigurationData> configurationDataProvider) {
    this.detailedDeviceInfoRepositoryProvider = detailedDeviceInfoRepositoryProvider;
    this.parseServicesProvider = parseServicesProvider;
    this.fullParseServiceProvider = fullParseServiceProvider;
    this.deviceInfoDataSourceProvider = deviceInfoDataSourceProvider;
    this.configurationDataProvider = configurationDataProvider;
  }

  @Override
  public DefaultRemoteDeviceInfoRepository get() {
    // Each call asks every provider again, so whether two repositories share a dependency depends
    // on how that provider is scoped, not on this factory.
    return newInstance(detailedDeviceInfoRepositoryProvider.get(), parseServicesProvider.get(), fullParseServiceProvider.get(), deviceInfoDataSourceProvider.get(), configurationDataProvider.get());
  }

  public static DefaultRemoteDeviceInfoRepository_Factory create(
      Provider<RemoteDetailedDeviceInfoRepository> detailedDeviceInfoRepositoryProvider,
      Provider<ParseServices> parseServicesProvider,
      Provider<ParseServices> fullParseServiceProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider,
      Provider<ConfigurationData> configurationDataProvider) {
    return new DefaultRemoteDeviceInfoRepository_Factory(detailedDeviceInfoRepositoryProvider, parseServicesProvider, fullParseServiceProvider, deviceInfoDataSourceProvider, configurationDataProvider);
  }

  /**
   * Argument order must match the repository constructor exactly, especially for the two
   * ParseServices values.
   */
  public static DefaultRemoteDeviceInfoRepository newInstance(
      RemoteDetailedDeviceInfoRepository detailedDeviceInfoRepository, ParseServices parseServices,
      ParseServices fullParseService, DeviceInfoDataSource deviceInfoDataSource,
      ConfigurationData configurationData) {
    return new DefaultRemoteDeviceInfoRepository(detailedDeviceInfoRepository, parseServices, fullParseService, deviceInfoDataSource, configurationData);
  }
}
