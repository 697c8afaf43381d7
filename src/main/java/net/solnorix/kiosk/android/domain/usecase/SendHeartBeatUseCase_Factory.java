/*
 * Builds SendHeartBeatUseCase objects for Dagger from three providers. A DeviceInfoRepository and
 * a DeviceInfoDataSource go to the constructor, and a GetCountSavedMarkingsUseCase is written into
 * a field afterwards through SendHeartBeatUseCase_MembersInjector. create() only stores the
 * providers, which are queried in get().
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.datasource.DeviceInfoDataSource;
import net.solnorix.kiosk.android.domain.repository.DeviceInfoRepository;

public final class SendHeartBeatUseCase_Factory implements Factory<SendHeartBeatUseCase> {
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider;

  private final Provider<GetCountSavedMarkingsUseCase> getCountSavedMarkingsUseCaseProvider;

  public SendHeartBeatUseCase_Factory(Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider,
      Provider<GetCountSavedMarkingsUseCase> getCountSavedMarkingsUseCaseProvider) {
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.deviceInfoDataSourceProvider = deviceInfoDataSourceProvider;
    this.getCountSavedMarkingsUseCaseProvider = getCountSavedMarkingsUseCaseProvider;
  }

  @Override
  public SendHeartBeatUseCase get() {
    // Constructor dependencies are fetched first; getCountSavedMarkingsUseCaseProvider is not
    // queried until the next step.
    SendHeartBeatUseCase instance = newInstance(deviceInfoRepositoryProvider.get(), deviceInfoDataSourceProvider.get());
    // Field injection follows construction, so getCountSavedMarkingsUseCase is still unset while
    // the SendHeartBeatUseCase constructor runs.
    SendHeartBeatUseCase_MembersInjector.injectGetCountSavedMarkingsUseCase(instance, getCountSavedMarkingsUseCaseProvider.get());
    return instance;
  }

  public static SendHeartBeatUseCase_Factory create(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<DeviceInfoDataSource> deviceInfoDataSourceProvider,
      Provider<GetCountSavedMarkingsUseCase> getCountSavedMarkingsUseCaseProvider) {
    return new SendHeartBeatUseCase_Factory(deviceInfoRepositoryProvider, deviceInfoDataSourceProvider, getCountSavedMarkingsUseCaseProvider);
  }

  /**
   * Performs only the constructor step; the caller must inject getCountSavedMarkingsUseCase
   * separately before the instance has that dependency.
   */
  public static SendHeartBeatUseCase newInstance(DeviceInfoRepository deviceInfoRepository,
      DeviceInfoDataSource deviceInfoDataSource) {
    return new SendHeartBeatUseCase(deviceInfoRepository, deviceInfoDataSource);
  }
}
