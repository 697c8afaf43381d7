/*
 * Creates RemoteMarkingPointRepository in two phases. get() first builds the object through
 * newInstance with six constructor dependencies, then sets its defaultLocalDataRepository field
 * through the members injector before returning it. The seventh provider is kept only for that
 * second step. Because of this order, the field is still unset while the constructor runs, and an
 * instance made by calling newInstance alone never gets it unless the caller injects it
 * afterwards.
 */
package net.solnorix.kiosk.android.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.database.RegisterDao;
import net.solnorix.kiosk.android.data.datasource.ConfigurationData;
import net.solnorix.kiosk.android.data.datasource.LocationDataSource;
import net.solnorix.kiosk.android.domain.repository.AppConfigRepository;
import net.solnorix.kiosk.android.domain.repository.LocalDataRepository;
import net.solnorix.kiosk.android.network.ApiExtService;
import net.solnorix.kiosk.android.network.ParseServices;

public final class RemoteMarkingPointRepository_Factory implements Factory<RemoteMarkingPointRepository> {
  private final Provider<ParseServices> parseServicesProvider;

  private final Provider<ApiExtService> apiExtServiceProvider;

  private final Provider<ConfigurationData> configurationDataProvider;

  private final Provider<RegisterDao> registerDaoProvider;

  private final Provider<LocationDataSource> locationDataSourceProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  /**
   * Not passed to the constructor; it is used only by the field-injection step in get().
   */
  private final Provider<LocalDataRepository> defaultLocalDataRepositoryProvider;

  public RemoteMarkingPointRepository_Factory(Provider<ParseServices> parseServicesProvider,
      Provider<ApiExtService> apiExtServiceProvider,
      Provider<ConfigurationData> configurationDataProvider,
      Provider<RegisterDao> registerDaoProvider,
      Provider<LocationDataSource> locationDataSourceProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<LocalDataRepository> defaultLocalDataRepositoryProvider) {
    this.parseServicesProvider = parseServicesProvider;
    this.apiExtServiceProvider = apiExtServiceProvider;
    this.configurationDataProvider = configurationDataProvider;
    this.registerDaoProvider = registerDaoProvider;
    this.locationDataSourceProvider = locationDataSourceProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.defaultLocalDataRepositoryProvider = defaultLocalDataRepositoryProvider;
  }

  @Override
  public RemoteMarkingPointRepository get() {
    // The six constructor providers are resolved here in declaration order. The local-data
    // provider is not touched until the object exists.
    RemoteMarkingPointRepository instance = newInstance(parseServicesProvider.get(), apiExtServiceProvider.get(), configurationDataProvider.get(), registerDaoProvider.get(), locationDataSourceProvider.get(), appConfigRepositoryProvider.get());
    // Must come after construction because it writes a field of the finished instance. Skipping it
    // leaves defaultLocalDataRepository unassigned on the returned repository.
    RemoteMarkingPointRepository_MembersInjector.injectDefaultLocalDataRepository(instance, defaultLocalDataRepositoryProvider.get());
    return instance;
  }

  /**
   * Takes all seven providers, including the one used only for field injection, in the same order
   * as the factory constructor.
   */
  public static RemoteMarkingPointRepository_Factory create(
      Provider<ParseServices> parseServicesProvider,
      Provider<ApiExtService> apiExtServiceProvider,
      Provider<ConfigurationData> configurationDataProvider,
      Provider<RegisterDao> registerDaoProvider,
      Provider<LocationDataSource> locationDataSourceProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<LocalDataRepository> defaultLocalDataRepositoryProvider) {
    return new RemoteMarkingPointRepository_Factory(parseServicesProvider, apiExtServiceProvider, configurationDataProvider, registerDaoProvider, locationDataSourceProvider, appConfigRepositoryProvider, defaultLocalDataRepositoryProvider);
  }

  /**
   * Returns a repository whose defaultLocalDataRepository has not been set. When used outside
   * get(), follow it with
   * RemoteMarkingPointRepository_MembersInjector.injectDefaultLocalDataRepository.
   */
  public static RemoteMarkingPointRepository newInstance(ParseServices parseServices,
      ApiExtService apiExtService, ConfigurationData configurationData,
      RegisterDao registerDao, LocationDataSource locationDataSource,
      AppConfigRepository appConfigRepository) {
    return new RemoteMarkingPointRepository(parseServices, apiExtService, configurationData, registerDao, locationDataSource, appConfigRepository);
  }
}
