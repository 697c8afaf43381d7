/*
 * Builds SyncLocalMarkingsDialogViewModel objects for Dagger from four Providers: a
 * GetMarkingsUseCase, a MarkingPointUseCase, a CheckImageHashUseCase and an AppConfigRepository.
 * The factory keeps the providers and draws from every one of them on each get(). Each view model
 * therefore receives whatever those providers hand out at that moment, either shared or fresh
 * according to their scoping. create() is the static route to a factory. newInstance() is the
 * direct route when all four dependencies already exist.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.repository.AppConfigRepository;
import net.solnorix.kiosk.android.domain.usecase.CheckImageHashUseCase;
import net.solnorix.kiosk.android.domain.usecase.GetMarkingsUseCase;
import net.solnorix.kiosk.android.domain.usecase.MarkingPointUseCase;

public final class SyncLocalMarkingsDialogViewModel_Factory implements Factory<SyncLocalMarkingsDialogViewModel> {
  private final Provider<GetMarkingsUseCase> getMarkingsUseCaseProvider;

  private final Provider<MarkingPointUseCase> markingPointUseCaseProvider;

  private final Provider<CheckImageHashUseCase> checkImageHashUseCaseProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public SyncLocalMarkingsDialogViewModel_Factory(
      Provider<GetMarkingsUseCase> getMarkingsUseCaseProvider,
      Provider<MarkingPointUseCase> markingPointUseCaseProvider,
      Provider<CheckImageHashUseCase> checkImageHashUseCaseProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.getMarkingsUseCaseProvider = getMarkingsUseCaseProvider;
    this.markingPointUseCaseProvider = markingPointUseCaseProvider;
    this.checkImageHashUseCaseProvider = checkImageHashUseCaseProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public SyncLocalMarkingsDialogViewModel get() {
    // The dependencies are fetched left to right in the constructor's parameter order. An
    // exception from any provider aborts the call before the view model is constructed.
    return newInstance(getMarkingsUseCaseProvider.get(), markingPointUseCaseProvider.get(), checkImageHashUseCaseProvider.get(), appConfigRepositoryProvider.get());
  }

  public static SyncLocalMarkingsDialogViewModel_Factory create(
      Provider<GetMarkingsUseCase> getMarkingsUseCaseProvider,
      Provider<MarkingPointUseCase> markingPointUseCaseProvider,
      Provider<CheckImageHashUseCase> checkImageHashUseCaseProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    return new SyncLocalMarkingsDialogViewModel_Factory(getMarkingsUseCaseProvider, markingPointUseCaseProvider, checkImageHashUseCaseProvider, appConfigRepositoryProvider);
  }

  /**
   * Performs no checks of its own. The arguments go straight to the constructor in the order
   * received, so a null argument reaches the view model unchanged.
   */
  public static SyncLocalMarkingsDialogViewModel newInstance(GetMarkingsUseCase getMarkingsUseCase,
      MarkingPointUseCase markingPointUseCase, CheckImageHashUseCase checkImageHashUseCase,
      AppConfigRepository appConfigRepository) {
    return new SyncLocalMarkingsDialogViewModel(getMarkingsUseCase, markingPointUseCase, checkImageHashUseCase, appConfigRepository);
  }
}
