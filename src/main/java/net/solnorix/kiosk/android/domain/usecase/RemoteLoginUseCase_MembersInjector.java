/*
 * Sets the syncMarkingLocalUseCase field of an already built RemoteLoginUseCase. injectMembers()
 * pulls the value from the stored provider, while the static injectSyncMarkingLocalUseCase() takes
 * it directly; RemoteLoginUseCase_Factory.get() calls the static form right after construction.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoteLoginUseCase_MembersInjector implements MembersInjector<RemoteLoginUseCase> {
  private final Provider<SyncMarkingLocalUseCase> syncMarkingLocalUseCaseProvider;

  public RemoteLoginUseCase_MembersInjector(
      Provider<SyncMarkingLocalUseCase> syncMarkingLocalUseCaseProvider) {
    this.syncMarkingLocalUseCaseProvider = syncMarkingLocalUseCaseProvider;
  }

  public static MembersInjector<RemoteLoginUseCase> create(
      Provider<SyncMarkingLocalUseCase> syncMarkingLocalUseCaseProvider) {
    return new RemoteLoginUseCase_MembersInjector(syncMarkingLocalUseCaseProvider);
  }

  @Override
  public void injectMembers(RemoteLoginUseCase instance) {
    injectSyncMarkingLocalUseCase(instance, syncMarkingLocalUseCaseProvider.get());
  }

  public static void injectSyncMarkingLocalUseCase(RemoteLoginUseCase instance,
      SyncMarkingLocalUseCase syncMarkingLocalUseCase) {
    // Plain field write with no null check, so a null argument leaves the field null; the field
    // must be visible within this package for this assignment to compile.
    instance.syncMarkingLocalUseCase = syncMarkingLocalUseCase;
  }
}
