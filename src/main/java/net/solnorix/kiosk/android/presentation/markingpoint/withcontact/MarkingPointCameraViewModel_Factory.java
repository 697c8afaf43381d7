/*
 * Builds MarkingPointCameraViewModel instances from three use cases: one reads the app config, one
 * saves the camera selector preference and one reads that preference. The constructor stores one
 * provider for each use case. Each get() call pulls a value from every provider and passes the
 * three values, in constructor order, to newInstance, which calls the view model constructor.
 * create is a static alternative to the constructor, and newInstance lets callers that already
 * hold the use cases skip the providers entirely.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.GetAppConfigUseCase;
import net.solnorix.kiosk.android.domain.usecase.GetCameraSelectorPreferenceUseCase;
import net.solnorix.kiosk.android.domain.usecase.SaveCameraSelectorPreferenceUseCase;

public final class MarkingPointCameraViewModel_Factory implements Factory<MarkingPointCameraViewModel> {
  private final Provider<GetAppConfigUseCase> getAppConfigUseCaseProvider;

  private final Provider<SaveCameraSelectorPreferenceUseCase> saveCameraSelectorPreferenceUseCaseProvider;

  private final Provider<GetCameraSelectorPreferenceUseCase> getCameraSelectorPreferenceUseCaseProvider;

  public MarkingPointCameraViewModel_Factory(
      Provider<GetAppConfigUseCase> getAppConfigUseCaseProvider,
      Provider<SaveCameraSelectorPreferenceUseCase> saveCameraSelectorPreferenceUseCaseProvider,
      Provider<GetCameraSelectorPreferenceUseCase> getCameraSelectorPreferenceUseCaseProvider) {
    this.getAppConfigUseCaseProvider = getAppConfigUseCaseProvider;
    this.saveCameraSelectorPreferenceUseCaseProvider = saveCameraSelectorPreferenceUseCaseProvider;
    this.getCameraSelectorPreferenceUseCaseProvider = getCameraSelectorPreferenceUseCaseProvider;
  }

  @Override
  public MarkingPointCameraViewModel get() {
    // The providers are queried left to right on every call. A scoped provider may return a shared
    // instance, while an unscoped one yields a new use case for each view model.
    return newInstance(getAppConfigUseCaseProvider.get(), saveCameraSelectorPreferenceUseCaseProvider.get(), getCameraSelectorPreferenceUseCaseProvider.get());
  }

  public static MarkingPointCameraViewModel_Factory create(
      Provider<GetAppConfigUseCase> getAppConfigUseCaseProvider,
      Provider<SaveCameraSelectorPreferenceUseCase> saveCameraSelectorPreferenceUseCaseProvider,
      Provider<GetCameraSelectorPreferenceUseCase> getCameraSelectorPreferenceUseCaseProvider) {
    return new MarkingPointCameraViewModel_Factory(getAppConfigUseCaseProvider, saveCameraSelectorPreferenceUseCaseProvider, getCameraSelectorPreferenceUseCaseProvider);
  }

  /**
   * Forwards its arguments to the view model constructor without any checks.
   */
  public static MarkingPointCameraViewModel newInstance(GetAppConfigUseCase getAppConfigUseCase,
      SaveCameraSelectorPreferenceUseCase saveCameraSelectorPreferenceUseCase,
      GetCameraSelectorPreferenceUseCase getCameraSelectorPreferenceUseCase) {
    return new MarkingPointCameraViewModel(getAppConfigUseCase, saveCameraSelectorPreferenceUseCase, getCameraSelectorPreferenceUseCase);
  }
}
