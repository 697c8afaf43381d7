/*
 * Fills the registerWorkerDispatcher field of a ProcessPointMarkingActivity: injectMembers fetches
 * a dispatcher from the held provider and passes it to the static setter, which writes the field
 * directly.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.solnorix.kiosk.android.common.workers.RegisterWorkerDispatcher;

public final class ProcessPointMarkingActivity_MembersInjector implements MembersInjector<ProcessPointMarkingActivity> {
  private final Provider<RegisterWorkerDispatcher> registerWorkerDispatcherProvider;

  public ProcessPointMarkingActivity_MembersInjector(
      Provider<RegisterWorkerDispatcher> registerWorkerDispatcherProvider) {
    this.registerWorkerDispatcherProvider = registerWorkerDispatcherProvider;
  }

  public static MembersInjector<ProcessPointMarkingActivity> create(
      Provider<RegisterWorkerDispatcher> registerWorkerDispatcherProvider) {
    return new ProcessPointMarkingActivity_MembersInjector(registerWorkerDispatcherProvider);
  }

  /**
   * Fetches from the provider on every injection, so the activity gets whatever instance that
   * provider's scope yields.
   */
  @Override
  public void injectMembers(ProcessPointMarkingActivity instance) {
    injectRegisterWorkerDispatcher(instance, registerWorkerDispatcherProvider.get());
  }

  /**
   * Writes the field without a null check, so a null dispatcher is stored as it is.
   */
  public static void injectRegisterWorkerDispatcher(ProcessPointMarkingActivity instance,
      RegisterWorkerDispatcher registerWorkerDispatcher) {
    instance.registerWorkerDispatcher = registerWorkerDispatcher;
  }
}
