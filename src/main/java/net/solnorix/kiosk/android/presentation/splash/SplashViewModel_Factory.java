/*
 * Assembles SplashViewModel for Dagger from three use cases. The factory stores one provider per
 * dependency. On each get() it takes one fresh value from every provider and passes the three to
 * newInstance, which runs the constructor. create() only bundles the three providers into a new
 * factory.
 */
package net.solnorix.kiosk.android.presentation.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.GetMarkingTypeUseCase;
import net.solnorix.kiosk.android.domain.usecase.IsAuthUseCase;
import net.solnorix.kiosk.android.domain.usecase.IsHomeLockedUseCase;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  /**
   * Provider for the first constructor argument, the IsAuthUseCase.
   */
  private final Provider<IsAuthUseCase> isAuthUseCaseProvider;

  private final Provider<IsHomeLockedUseCase> isHomeLockedUseCaseProvider;

  /**
   * Supplies the GetMarkingTypeUseCase, which newInstance receives as its third parameter,
   * markingType.
   */
  private final Provider<GetMarkingTypeUseCase> markingTypeProvider;

  public SplashViewModel_Factory(Provider<IsAuthUseCase> isAuthUseCaseProvider,
      Provider<IsHomeLockedUseCase> isHomeLockedUseCaseProvider,
      Provider<GetMarkingTypeUseCase> markingTypeProvider) {
    this.isAuthUseCaseProvider = isAuthUseCaseProvider;
    this.isHomeLockedUseCaseProvider = isHomeLockedUseCaseProvider;
    this.markingTypeProvider = markingTypeProvider;
  }

  @Override
  public SplashViewModel get() {
    // Arguments go in constructor order: auth, home-lock, then marking type. Each provider is read
    // once per call, so two get() calls share a use case only if its provider is scoped.
    return newInstance(isAuthUseCaseProvider.get(), isHomeLockedUseCaseProvider.get(), markingTypeProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<IsAuthUseCase> isAuthUseCaseProvider,
      Provider<IsHomeLockedUseCase> isHomeLockedUseCaseProvider,
      Provider<GetMarkingTypeUseCase> markingTypeProvider) {
    return new SplashViewModel_Factory(isAuthUseCaseProvider, isHomeLockedUseCaseProvider, markingTypeProvider);
  }

  public static SplashViewModel newInstance(IsAuthUseCase isAuthUseCase,
      IsHomeLockedUseCase isHomeLockedUseCase, GetMarkingTypeUseCase markingType) {
    return new SplashViewModel(isAuthUseCase, isHomeLockedUseCase, markingType);
  }
}
