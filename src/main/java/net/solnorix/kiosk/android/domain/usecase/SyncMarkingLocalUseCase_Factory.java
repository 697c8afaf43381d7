/*
 * Supplies SyncMarkingLocalUseCase objects to Dagger, built from a GetMarkingsUseCase and a
 * MarkingPointUseCase. create() stores both providers, and each call to get() queries them.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncMarkingLocalUseCase_Factory implements Factory<SyncMarkingLocalUseCase> {
  private final Provider<GetMarkingsUseCase> getMarkingsUseCaseProvider;

  private final Provider<MarkingPointUseCase> markingPointUseCaseProvider;

  public SyncMarkingLocalUseCase_Factory(Provider<GetMarkingsUseCase> getMarkingsUseCaseProvider,
      Provider<MarkingPointUseCase> markingPointUseCaseProvider) {
    this.getMarkingsUseCaseProvider = getMarkingsUseCaseProvider;
    this.markingPointUseCaseProvider = markingPointUseCaseProvider;
  }

  @Override
  public SyncMarkingLocalUseCase get() {
    // Java evaluates arguments left to right, so the markings provider is queried before the
    // marking-point provider.
    return newInstance(getMarkingsUseCaseProvider.get(), markingPointUseCaseProvider.get());
  }

  public static SyncMarkingLocalUseCase_Factory create(
      Provider<GetMarkingsUseCase> getMarkingsUseCaseProvider,
      Provider<MarkingPointUseCase> markingPointUseCaseProvider) {
    return new SyncMarkingLocalUseCase_Factory(getMarkingsUseCaseProvider, markingPointUseCaseProvider);
  }

  /**
   * The SyncMarkingLocalUseCase built here is the type that RemoteLoginUseCase_Factory injects
   * into RemoteLoginUseCase as a field after construction.
   */
  public static SyncMarkingLocalUseCase newInstance(GetMarkingsUseCase getMarkingsUseCase,
      MarkingPointUseCase markingPointUseCase) {
    return new SyncMarkingLocalUseCase(getMarkingsUseCase, markingPointUseCase);
  }
}
