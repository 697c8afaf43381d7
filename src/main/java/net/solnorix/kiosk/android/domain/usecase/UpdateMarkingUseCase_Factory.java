/*
 * Supplies UpdateMarkingUseCase objects to Dagger, each built with the MarkingPointRepository that
 * markingPointRepositoryProvider returns when get() is called.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.domain.repository.MarkingPointRepository;

public final class UpdateMarkingUseCase_Factory implements Factory<UpdateMarkingUseCase> {
  private final Provider<MarkingPointRepository> markingPointRepositoryProvider;

  public UpdateMarkingUseCase_Factory(
      Provider<MarkingPointRepository> markingPointRepositoryProvider) {
    this.markingPointRepositoryProvider = markingPointRepositoryProvider;
  }

  @Override
  public UpdateMarkingUseCase get() {
    return newInstance(markingPointRepositoryProvider.get());
  }

  public static UpdateMarkingUseCase_Factory create(
      Provider<MarkingPointRepository> markingPointRepositoryProvider) {
    return new UpdateMarkingUseCase_Factory(markingPointRepositoryProvider);
  }

  /**
   * Constructs directly from a given repository; no provider is involved, so the caller controls
   * which MarkingPointRepository is used.
   */
  public static UpdateMarkingUseCase newInstance(MarkingPointRepository markingPointRepository) {
    return new UpdateMarkingUseCase(markingPointRepository);
  }
}
