/*
 * Creates ProcessPhotoRegisterViewModel objects for Dagger: each get() call fetches a
 * RegisterPhotoUseCase from the stored provider and passes it to newInstance, which invokes the
 * constructor; the static create() just builds a factory around a given provider.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.RegisterPhotoUseCase;

public final class ProcessPhotoRegisterViewModel_Factory implements Factory<ProcessPhotoRegisterViewModel> {
  private final Provider<RegisterPhotoUseCase> registerPhotoProvider;

  public ProcessPhotoRegisterViewModel_Factory(
      Provider<RegisterPhotoUseCase> registerPhotoProvider) {
    this.registerPhotoProvider = registerPhotoProvider;
  }

  @Override
  public ProcessPhotoRegisterViewModel get() {
    // A new provider lookup happens per view model, so any sharing of the use case comes from the
    // provider's own scope.
    return newInstance(registerPhotoProvider.get());
  }

  public static ProcessPhotoRegisterViewModel_Factory create(
      Provider<RegisterPhotoUseCase> registerPhotoProvider) {
    return new ProcessPhotoRegisterViewModel_Factory(registerPhotoProvider);
  }

  public static ProcessPhotoRegisterViewModel newInstance(RegisterPhotoUseCase registerPhoto) {
    return new ProcessPhotoRegisterViewModel(registerPhoto);
  }
}
