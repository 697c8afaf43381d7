/*
 * Supplies UnlinkDeviceUseCase objects to Dagger, each constructed with the AuthRepository
 * returned by authRepositoryProvider when get() runs.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.repository.AuthRepository;

public final class UnlinkDeviceUseCase_Factory implements Factory<UnlinkDeviceUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public UnlinkDeviceUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UnlinkDeviceUseCase get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static UnlinkDeviceUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new UnlinkDeviceUseCase_Factory(authRepositoryProvider);
  }

  /**
   * Builds from a ready AuthRepository without consulting any provider, so the caller decides
   * which repository the use case receives.
   */
  public static UnlinkDeviceUseCase newInstance(AuthRepository authRepository) {
    return new UnlinkDeviceUseCase(authRepository);
  }
}
