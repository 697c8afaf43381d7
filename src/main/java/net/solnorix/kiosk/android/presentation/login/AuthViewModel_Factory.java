/*
 * Builds AuthViewModel instances for dependency injection. The constructor stores six providers,
 * one per use case plus LoginStrings. Each get() call asks every provider for a value and passes
 * the six values, in constructor order, to newInstance, which calls the AuthViewModel constructor.
 * The factory keeps no state beyond the providers, so whether a dependency is shared or fresh on
 * each call depends on how its provider is scoped. create is a static shortcut for the
 * constructor, and newInstance serves callers that already hold the six dependencies.
 */
package net.solnorix.kiosk.android.presentation.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.GenericLoginUseCase;
import net.solnorix.kiosk.android.domain.usecase.LoginUseCase;
import net.solnorix.kiosk.android.domain.usecase.RemoteLoginUseCase;
import net.solnorix.kiosk.android.domain.usecase.SaveDeviceInfoInRemoteServerUseCase;
import net.solnorix.kiosk.android.domain.usecase.UpdateDeviceInfoUseCase;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<UpdateDeviceInfoUseCase> updateDeviceInfoProvider;

  private final Provider<GenericLoginUseCase> genericLoginUseCaseProvider;

  private final Provider<SaveDeviceInfoInRemoteServerUseCase> saveDeviceInfoUseCaseProvider;

  private final Provider<RemoteLoginUseCase> remoteLoginUseCaseProvider;

  private final Provider<LoginStrings> loginStringsProvider;

  public AuthViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UpdateDeviceInfoUseCase> updateDeviceInfoProvider,
      Provider<GenericLoginUseCase> genericLoginUseCaseProvider,
      Provider<SaveDeviceInfoInRemoteServerUseCase> saveDeviceInfoUseCaseProvider,
      Provider<RemoteLoginUseCase> remoteLoginUseCaseProvider,
      Provider<LoginStrings> loginStringsProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.updateDeviceInfoProvider = updateDeviceInfoProvider;
    this.genericLoginUseCaseProvider = genericLoginUseCaseProvider;
    this.saveDeviceInfoUseCaseProvider = saveDeviceInfoUseCaseProvider;
    this.remoteLoginUseCaseProvider = remoteLoginUseCaseProvider;
    this.loginStringsProvider = loginStringsProvider;
  }

  @Override
  public AuthViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order. If
    // one provider throws, the later ones are not queried and no view model is built.
    return newInstance(loginUseCaseProvider.get(), updateDeviceInfoProvider.get(), genericLoginUseCaseProvider.get(), saveDeviceInfoUseCaseProvider.get(), remoteLoginUseCaseProvider.get(), loginStringsProvider.get());
  }

  /**
   * Does the same as the constructor; it takes the same six providers in the same order.
   */
  public static AuthViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<UpdateDeviceInfoUseCase> updateDeviceInfoProvider,
      Provider<GenericLoginUseCase> genericLoginUseCaseProvider,
      Provider<SaveDeviceInfoInRemoteServerUseCase> saveDeviceInfoUseCaseProvider,
      Provider<RemoteLoginUseCase> remoteLoginUseCaseProvider,
      Provider<LoginStrings> loginStringsProvider) {
    return new AuthViewModel_Factory(loginUseCaseProvider, updateDeviceInfoProvider, genericLoginUseCaseProvider, saveDeviceInfoUseCaseProvider, remoteLoginUseCaseProvider, loginStringsProvider);
  }

  /**
   * Passes its arguments straight to the AuthViewModel constructor without checking them, so a
   * null argument reaches that constructor unchanged.
   */
  public static AuthViewModel newInstance(LoginUseCase loginUseCase,
      UpdateDeviceInfoUseCase updateDeviceInfo, GenericLoginUseCase genericLoginUseCase,
      SaveDeviceInfoInRemoteServerUseCase saveDeviceInfoUseCase,
      RemoteLoginUseCase remoteLoginUseCase, LoginStrings loginStrings) {
    return new AuthViewModel(loginUseCase, updateDeviceInfo, genericLoginUseCase, saveDeviceInfoUseCase, remoteLoginUseCase, loginStrings);
  }
}
