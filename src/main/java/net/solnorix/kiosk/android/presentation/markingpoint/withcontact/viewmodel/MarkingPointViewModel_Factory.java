/*
 * Builds MarkingPointViewModel objects for Dagger by passing a MarkingPointUseCase, a
 * StringResource and a CheckImageHashWorkerDispatcher to the view model's constructor. The factory
 * keeps three Providers and asks each of them again on every get() call. Whether view models share
 * a dependency therefore depends on how that provider is scoped. create() wraps the providers in a
 * new factory, while newInstance() takes dependencies that already exist and bypasses providers
 * entirely. Both routes end in the same constructor call, with the arguments in the same order.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.solnorix.kiosk.android.common.resources.StringResource;
import net.solnorix.kiosk.android.common.workers.CheckImageHashWorkerDispatcher;
import net.solnorix.kiosk.android.domain.usecase.MarkingPointUseCase;

public final class MarkingPointViewModel_Factory implements Factory<MarkingPointViewModel> {
  private final Provider<MarkingPointUseCase> markingPointUseCaseProvider;

  private final Provider<StringResource> stringResourcesProvider;

  private final Provider<CheckImageHashWorkerDispatcher> checkImageHashWorkerDispatcherProvider;

  public MarkingPointViewModel_Factory(Provider<MarkingPointUseCase> markingPointUseCaseProvider,
      Provider<StringResource> stringResourcesProvider,
      Provider<CheckImageHashWorkerDispatcher> checkImageHashWorkerDispatcherProvider) {
    this.markingPointUseCaseProvider = markingPointUseCaseProvider;
    this.stringResourcesProvider = stringResourcesProvider;
    this.checkImageHashWorkerDispatcherProvider = checkImageHashWorkerDispatcherProvider;
  }

  @Override
  public MarkingPointViewModel get() {
    // The providers are called left to right in the constructor's parameter order. If any of them
    // throws, construction stops before a view model exists.
    return newInstance(markingPointUseCaseProvider.get(), stringResourcesProvider.get(), checkImageHashWorkerDispatcherProvider.get());
  }

  public static MarkingPointViewModel_Factory create(
      Provider<MarkingPointUseCase> markingPointUseCaseProvider,
      Provider<StringResource> stringResourcesProvider,
      Provider<CheckImageHashWorkerDispatcher> checkImageHashWorkerDispatcherProvider) {
    return new MarkingPointViewModel_Factory(markingPointUseCaseProvider, stringResourcesProvider, checkImageHashWorkerDispatcherProvider);
  }

  public static MarkingPointViewModel newInstance(MarkingPointUseCase markingPointUseCase,
      StringResource stringResources, CheckImageHashWorkerDispatcher checkImageHashWorkerDispatcher) {
    return new MarkingPointViewModel(markingPointUseCase, stringResources, checkImageHashWorkerDispatcher);
  }
}
