/*
 * Builds MarkingsViewModel objects for Dagger from four Providers: a GetMarkingsUseCase, a
 * GetPendingMarkingsUseCase, a MarkingPointUseCase and a CheckImageHashUseCase. The factory stores
 * the providers, and each get() call draws one value from every provider. Whether two view models
 * share a use case is therefore decided by that provider's scope, not here. create() builds a
 * factory around the providers. newInstance() constructs the view model directly from dependencies
 * already in hand.
 */
package net.solnorix.kiosk.android.presentation.markings;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.usecase.CheckImageHashUseCase;
import net.solnorix.kiosk.android.domain.usecase.GetMarkingsUseCase;
import net.solnorix.kiosk.android.domain.usecase.GetPendingMarkingsUseCase;
import net.solnorix.kiosk.android.domain.usecase.MarkingPointUseCase;

public final class MarkingsViewModel_Factory implements Factory<MarkingsViewModel> {
  private final Provider<GetMarkingsUseCase> getMarkingsUseCaseProvider;

  private final Provider<GetPendingMarkingsUseCase> getPendingMarkingsUseCaseProvider;

  private final Provider<MarkingPointUseCase> markingPointUseCaseProvider;

  private final Provider<CheckImageHashUseCase> checkImageHashUseCaseProvider;

  public MarkingsViewModel_Factory(Provider<GetMarkingsUseCase> getMarkingsUseCaseProvider,
      Provider<GetPendingMarkingsUseCase> getPendingMarkingsUseCaseProvider,
      Provider<MarkingPointUseCase> markingPointUseCaseProvider,
      Provider<CheckImageHashUseCase> checkImageHashUseCaseProvider) {
    this.getMarkingsUseCaseProvider = getMarkingsUseCaseProvider;
    this.getPendingMarkingsUseCaseProvider = getPendingMarkingsUseCaseProvider;
    this.markingPointUseCaseProvider = markingPointUseCaseProvider;
    this.checkImageHashUseCaseProvider = checkImageHashUseCaseProvider;
  }

  @Override
  public MarkingsViewModel get() {
    // The providers are called left to right in constructor parameter order. A failure in any of
    // them prevents the view model from being created.
    return newInstance(getMarkingsUseCaseProvider.get(), getPendingMarkingsUseCaseProvider.get(), markingPointUseCaseProvider.get(), checkImageHashUseCaseProvider.get());
  }

  public static MarkingsViewModel_Factory create(
      Provider<GetMarkingsUseCase> getMarkingsUseCaseProvider,
      Provider<GetPendingMarkingsUseCase> getPendingMarkingsUseCaseProvider,
      Provider<MarkingPointUseCase> markingPointUseCaseProvider,
      Provider<CheckImageHashUseCase> checkImageHashUseCaseProvider) {
    return new MarkingsViewModel_Factory(getMarkingsUseCaseProvider, getPendingMarkingsUseCaseProvider, markingPointUseCaseProvider, checkImageHashUseCaseProvider);
  }

  /**
   * Adds no validation. The four arguments are forwarded unchanged and in the same order to the
   * MarkingsViewModel constructor.
   */
  public static MarkingsViewModel newInstance(GetMarkingsUseCase getMarkingsUseCase,
      GetPendingMarkingsUseCase getPendingMarkingsUseCase,
      MarkingPointUseCase markingPointUseCase, CheckImageHashUseCase checkImageHashUseCase) {
    return new MarkingsViewModel(getMarkingsUseCase, getPendingMarkingsUseCase, markingPointUseCase, checkImageHashUseCase);
  }
}
