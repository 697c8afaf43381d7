/*
 * Supplies SaveDeviceInfoInRemoteServerUseCase objects to Dagger, each constructed with the
 * RemoteDeviceInfoRepository returned by repositoryProvider at the time get() is called.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.repository.RemoteDeviceInfoRepository;

public final class SaveDeviceInfoInRemoteServerUseCase_Factory implements Factory<SaveDeviceInfoInRemoteServerUseCase> {
  private final Provider<RemoteDeviceInfoRepository> repositoryProvider;

  public SaveDeviceInfoInRemoteServerUseCase_Factory(
      Provider<RemoteDeviceInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveDeviceInfoInRemoteServerUseCase get() {
    // Delegates to newInstance so construction happens in one place; get() adds only the provider
    // lookup.
    return newInstance(repositoryProvider.get());
  }

  public static SaveDeviceInfoInRemoteServerUseCase_Factory create(
      Provider<RemoteDeviceInfoRepository> repositoryProvider) {
    return new SaveDeviceInfoInRemoteServerUseCase_Factory(repositoryProvider);
  }

  /**
   * Usable without any provider when the repository is already at hand.
   */
  public static SaveDeviceInfoInRemoteServerUseCase newInstance(
      RemoteDeviceInfoRepository repository) {
    return new SaveDeviceInfoInRemoteServerUseCase(repository);
  }
}
