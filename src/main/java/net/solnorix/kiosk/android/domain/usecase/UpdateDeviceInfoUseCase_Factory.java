/*
 * Supplies UpdateDeviceInfoUseCase objects to Dagger, each constructed with the
 * RemoteDeviceInfoRepository that remoteDeviceInfoRepositoryProvider returns when get() runs.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.repository.RemoteDeviceInfoRepository;

public final class UpdateDeviceInfoUseCase_Factory implements Factory<UpdateDeviceInfoUseCase> {
  /**
   * SaveDeviceInfoInRemoteServerUseCase_Factory asks for this same type, so both use cases are
   * satisfied by whatever RemoteDeviceInfoRepository binding the graph holds.
   */
  private final Provider<RemoteDeviceInfoRepository> remoteDeviceInfoRepositoryProvider;

  public UpdateDeviceInfoUseCase_Factory(
      Provider<RemoteDeviceInfoRepository> remoteDeviceInfoRepositoryProvider) {
    this.remoteDeviceInfoRepositoryProvider = remoteDeviceInfoRepositoryProvider;
  }

  @Override
  public UpdateDeviceInfoUseCase get() {
    return newInstance(remoteDeviceInfoRepositoryProvider.get());
  }

  public static UpdateDeviceInfoUseCase_Factory create(
      Provider<RemoteDeviceInfoRepository> remoteDeviceInfoRepositoryProvider) {
    return new UpdateDeviceInfoUseCase_Factory(remoteDeviceInfoRepositoryProvider);
  }

  public static UpdateDeviceInfoUseCase newInstance(
      RemoteDeviceInfoRepository remoteDeviceInfoRepository) {
    return new UpdateDeviceInfoUseCase(remoteDeviceInfoRepository);
  }
}
