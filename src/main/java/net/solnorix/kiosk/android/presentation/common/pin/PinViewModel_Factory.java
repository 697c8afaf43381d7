/*
 * Provides PinViewModel to Dagger from a LockUseCase provider. get resolves the use case and
 * passes it to newInstance, which calls the constructor, and create builds the factory around a
 * provider.
 */
package net.solnorix.kiosk.android.presentation.common.pin;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.LockUseCase;

public final class PinViewModel_Factory implements Factory<PinViewModel> {
  private final Provider<LockUseCase> lockUseCaseProvider;

  public PinViewModel_Factory(Provider<LockUseCase> lockUseCaseProvider) {
    this.lockUseCaseProvider = lockUseCaseProvider;
  }

  @Override
  public PinViewModel get() {
    // Each call constructs a new PinViewModel, because this factory keeps no instance.
    return newInstance(lockUseCaseProvider.get());
  }

  public static PinViewModel_Factory create(Provider<LockUseCase> lockUseCaseProvider) {
    return new PinViewModel_Factory(lockUseCaseProvider);
  }

  public static PinViewModel newInstance(LockUseCase lockUseCase) {
    return new PinViewModel(lockUseCase);
  }
}
