/*
 * Creates LogoutViewModel for Dagger from two providers, one for UnlinkDeviceUseCase and one for
 * ClearCacheUseCase. get resolves both and passes them to newInstance, which calls the
 * constructor. create is the static entry point that wraps the two providers in a factory.
 */
package net.solnorix.kiosk.android.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.ClearCacheUseCase;
import net.solnorix.kiosk.android.domain.usecase.UnlinkDeviceUseCase;

public final class LogoutViewModel_Factory implements Factory<LogoutViewModel> {
  private final Provider<UnlinkDeviceUseCase> unlinkDeviceProvider;

  private final Provider<ClearCacheUseCase> clearCacheUseCaseProvider;

  public LogoutViewModel_Factory(Provider<UnlinkDeviceUseCase> unlinkDeviceProvider,
      Provider<ClearCacheUseCase> clearCacheUseCaseProvider) {
    this.unlinkDeviceProvider = unlinkDeviceProvider;
    this.clearCacheUseCaseProvider = clearCacheUseCaseProvider;
  }

  @Override
  public LogoutViewModel get() {
    // Arguments follow the LogoutViewModel constructor order, with the unlink use case first and
    // the clear-cache use case second. The two types differ, so swapping them would fail to
    // compile rather than mix up the dependencies.
    return newInstance(unlinkDeviceProvider.get(), clearCacheUseCaseProvider.get());
  }

  public static LogoutViewModel_Factory create(Provider<UnlinkDeviceUseCase> unlinkDeviceProvider,
      Provider<ClearCacheUseCase> clearCacheUseCaseProvider) {
    return new LogoutViewModel_Factory(unlinkDeviceProvider, clearCacheUseCaseProvider);
  }

  public static LogoutViewModel newInstance(UnlinkDeviceUseCase unlinkDevice,
      ClearCacheUseCase clearCacheUseCase) {
    return new LogoutViewModel(unlinkDevice, clearCacheUseCase);
  }
}
