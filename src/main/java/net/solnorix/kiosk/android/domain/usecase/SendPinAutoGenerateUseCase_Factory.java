/*
 * Supplies SendPinAutoGenerateUseCase objects to Dagger, each constructed with a
 * DefaultRemoteDeviceInfoRepository drawn from the stored provider when get() runs.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.data.repository.DefaultRemoteDeviceInfoRepository;

public final class SendPinAutoGenerateUseCase_Factory implements Factory<SendPinAutoGenerateUseCase> {
  /**
   * Typed to the concrete DefaultRemoteDeviceInfoRepository class rather than the
   * RemoteDeviceInfoRepository interface used by the other device-info factories here, so whatever
   * binding backs it must provide that class or a subclass.
   */
  private final Provider<DefaultRemoteDeviceInfoRepository> defaultRemoteDeviceInfoRepositoryProvider;

  public SendPinAutoGenerateUseCase_Factory(
      Provider<DefaultRemoteDeviceInfoRepository> defaultRemoteDeviceInfoRepositoryProvider) {
    this.defaultRemoteDeviceInfoRepositoryProvider = defaultRemoteDeviceInfoRepositoryProvider;
  }

  @Override
  public SendPinAutoGenerateUseCase get() {
    return newInstance(defaultRemoteDeviceInfoRepositoryProvider.get());
  }

  public static SendPinAutoGenerateUseCase_Factory create(
      Provider<DefaultRemoteDeviceInfoRepository> defaultRemoteDeviceInfoRepositoryProvider) {
    return new SendPinAutoGenerateUseCase_Factory(defaultRemoteDeviceInfoRepositoryProvider);
  }

  public static SendPinAutoGenerateUseCase newInstance(
      DefaultRemoteDeviceInfoRepository defaultRemoteDeviceInfoRepository) {
    return new SendPinAutoGenerateUseCase(defaultRemoteDeviceInfoRepository);
  }
}
