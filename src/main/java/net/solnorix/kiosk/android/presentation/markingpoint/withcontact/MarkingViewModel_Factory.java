/*
 * Builds MarkingViewModel instances from four use cases: home lock check, lock, PIN
 * auto-generation sending and marking availability. The constructor stores one provider per use
 * case. Each get() call resolves all four providers and passes the results, in constructor order,
 * to newInstance, which calls the MarkingViewModel constructor. create wraps the constructor, and
 * newInstance accepts ready-made dependencies. No state is shared between calls beyond the
 * providers themselves.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.IsAvailableToMarkingUseCase;
import net.solnorix.kiosk.android.domain.usecase.IsHomeLockedUseCase;
import net.solnorix.kiosk.android.domain.usecase.LockUseCase;
import net.solnorix.kiosk.android.domain.usecase.SendPinAutoGenerateUseCase;

public final class MarkingViewModel_Factory implements Factory<MarkingViewModel> {
  private final Provider<IsHomeLockedUseCase> isHomeLockedUseCaseProvider;

  private final Provider<LockUseCase> lockUseCaseProvider;

  private final Provider<SendPinAutoGenerateUseCase> sendPinAutoGenerateUseCaseProvider;

  private final Provider<IsAvailableToMarkingUseCase> isAvailableToMarkingUseCaseProvider;

  public MarkingViewModel_Factory(Provider<IsHomeLockedUseCase> isHomeLockedUseCaseProvider,
      Provider<LockUseCase> lockUseCaseProvider,
      Provider<SendPinAutoGenerateUseCase> sendPinAutoGenerateUseCaseProvider,
      Provider<IsAvailableToMarkingUseCase> isAvailableToMarkingUseCaseProvider) {
    this.isHomeLockedUseCaseProvider = isHomeLockedUseCaseProvider;
    this.lockUseCaseProvider = lockUseCaseProvider;
    this.sendPinAutoGenerateUseCaseProvider = sendPinAutoGenerateUseCaseProvider;
    this.isAvailableToMarkingUseCaseProvider = isAvailableToMarkingUseCaseProvider;
  }

  @Override
  public MarkingViewModel get() {
    // The four providers are resolved left to right. If one of them throws, the remaining
    // providers are skipped and no view model is created.
    return newInstance(isHomeLockedUseCaseProvider.get(), lockUseCaseProvider.get(), sendPinAutoGenerateUseCaseProvider.get(), isAvailableToMarkingUseCaseProvider.get());
  }

  public static MarkingViewModel_Factory create(
      Provider<IsHomeLockedUseCase> isHomeLockedUseCaseProvider,
      Provider<LockUseCase> lockUseCaseProvider,
      Provider<SendPinAutoGenerateUseCase> sendPinAutoGenerateUseCaseProvider,
      Provider<IsAvailableToMarkingUseCase> isAvailableToMarkingUseCaseProvider) {
    return new MarkingViewModel_Factory(isHomeLockedUseCaseProvider, lockUseCaseProvider, sendPinAutoGenerateUseCaseProvider, isAvailableToMarkingUseCaseProvider);
  }

  /**
   * Passes its arguments to the MarkingViewModel constructor as given, with no null checks.
   */
  public static MarkingViewModel newInstance(IsHomeLockedUseCase isHomeLockedUseCase,
      LockUseCase lockUseCase, SendPinAutoGenerateUseCase sendPinAutoGenerateUseCase,
      IsAvailableToMarkingUseCase isAvailableToMarkingUseCase) {
    return new MarkingViewModel(isHomeLockedUseCase, lockUseCase, sendPinAutoGenerateUseCase, isAvailableToMarkingUseCase);
  }
}
