/*
 * Writes the getCountSavedMarkingsUseCase field of an already constructed SendHeartBeatUseCase.
 * injectMembers() takes the value from the stored provider, and the static
 * injectGetCountSavedMarkingsUseCase() accepts it directly; SendHeartBeatUseCase_Factory.get()
 * uses the static form right after construction.
 */
package net.solnorix.kiosk.android.domain.usecase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendHeartBeatUseCase_MembersInjector implements MembersInjector<SendHeartBeatUseCase> {
  private final Provider<GetCountSavedMarkingsUseCase> getCountSavedMarkingsUseCaseProvider;

  public SendHeartBeatUseCase_MembersInjector(
      Provider<GetCountSavedMarkingsUseCase> getCountSavedMarkingsUseCaseProvider) {
    this.getCountSavedMarkingsUseCaseProvider = getCountSavedMarkingsUseCaseProvider;
  }

  public static MembersInjector<SendHeartBeatUseCase> create(
      Provider<GetCountSavedMarkingsUseCase> getCountSavedMarkingsUseCaseProvider) {
    return new SendHeartBeatUseCase_MembersInjector(getCountSavedMarkingsUseCaseProvider);
  }

  @Override
  public void injectMembers(SendHeartBeatUseCase instance) {
    injectGetCountSavedMarkingsUseCase(instance, getCountSavedMarkingsUseCaseProvider.get());
  }

  public static void injectGetCountSavedMarkingsUseCase(SendHeartBeatUseCase instance,
      GetCountSavedMarkingsUseCase getCountSavedMarkingsUseCase) {
    // Direct assignment without a null check, which requires the field to be accessible from this
    // package.
    instance.getCountSavedMarkingsUseCase = getCountSavedMarkingsUseCase;
  }
}
