/*
 * Supplies UpdateDetailedDeviceInfoUseCase objects to Dagger, each built with a
 * RemoteDetailedDeviceInfoRepository taken from the stored provider when get() is called.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.repository.RemoteDetailedDeviceInfoRepository;

public final class UpdateDetailedDeviceInfoUseCase_Factory implements Factory<UpdateDetailedDeviceInfoUseCase> {
  /**
   * RemoteDetailedDeviceInfoRepository is a separate type from the RemoteDeviceInfoRepository that
   * UpdateDeviceInfoUseCase_Factory requires, so the two use cases are satisfied by different
   * bindings.
   */
  private final Provider<RemoteDetailedDeviceInfoRepository> detailedDeviceInfoRepositoryProvider;

  public UpdateDetailedDeviceInfoUseCase_Factory(
      Provider<RemoteDetailedDeviceInfoRepository> detailedDeviceInfoRepositoryProvider) {
    this.detailedDeviceInfoRepositoryProvider = detailedDeviceInfoRepositoryProvider;
  }

  @Override
  public UpdateDetailedDeviceInfoUseCase get() {
    return newInstance(detailedDeviceInfoRepositoryProvider.get());
  }

  public static UpdateDetailedDeviceInfoUseCase_Factory create(
      Provider<RemoteDetailedDeviceInfoRepository> detailedDeviceInfoRepositoryProvider) {
    return new UpdateDetailedDeviceInfoUseCase_Factory(detailedDeviceInfoRepositoryProvider);
  }

  public static UpdateDetailedDeviceInfoUseCase newInstance(
      RemoteDetailedDeviceInfoRepository detailedDeviceInfoRepository) {
    return new UpdateDetailedDeviceInfoUseCase(detailedDeviceInfoRepository);
  }
}
