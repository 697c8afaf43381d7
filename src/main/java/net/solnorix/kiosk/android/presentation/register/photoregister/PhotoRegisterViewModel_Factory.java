/*
 * Builds PhotoRegisterViewModel instances for Dagger: get() takes a RegisterPhotoUseCase from the
 * wrapped provider and hands it to newInstance, which calls the constructor directly; create()
 * only wraps a provider so the component can hold this factory.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.RegisterPhotoUseCase;

public final class PhotoRegisterViewModel_Factory implements Factory<PhotoRegisterViewModel> {
  private final Provider<RegisterPhotoUseCase> registerPhotoProvider;

  public PhotoRegisterViewModel_Factory(
      Provider<RegisterPhotoUseCase> registerPhotoProvider) {
    this.registerPhotoProvider = registerPhotoProvider;
  }

  @Override
  public PhotoRegisterViewModel get() {
    // The provider is asked again on every get(), so whether callers share one use case depends on
    // that provider's scoping, not on this class.
    return newInstance(registerPhotoProvider.get());
  }

  public static PhotoRegisterViewModel_Factory create(
      Provider<RegisterPhotoUseCase> registerPhotoProvider) {
    return new PhotoRegisterViewModel_Factory(registerPhotoProvider);
  }

  public static PhotoRegisterViewModel newInstance(RegisterPhotoUseCase registerPhoto) {
    return new PhotoRegisterViewModel(registerPhoto);
  }
}
