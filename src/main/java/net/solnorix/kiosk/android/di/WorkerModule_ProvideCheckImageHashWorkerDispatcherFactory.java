/*
 * Dagger factory for CheckImageHashWorkerDispatcher. get() obtains a Context from its provider and
 * hands it with the module to the static provideCheckImageHashWorkerDispatcher, which calls the
 * module method. create() builds the factory for the component.
 */
package net.solnorix.kiosk.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.common.workers.CheckImageHashWorkerDispatcher;

/**
 * Supplies CheckImageHashWorkerDispatcher from the application Context.
 */
public final class WorkerModule_ProvideCheckImageHashWorkerDispatcherFactory implements Factory<CheckImageHashWorkerDispatcher> {
  private final WorkerModule module;

  /**
   * Queried on every get(); the factory itself stores no Context.
   */
  private final Provider<Context> contextProvider;

  public WorkerModule_ProvideCheckImageHashWorkerDispatcherFactory(WorkerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CheckImageHashWorkerDispatcher get() {
    // Each call goes to the module again, so any reuse of a dispatcher comes from the component's
    // scoping, not from this class.
    return provideCheckImageHashWorkerDispatcher(module, contextProvider.get());
  }

  public static WorkerModule_ProvideCheckImageHashWorkerDispatcherFactory create(WorkerModule module,
      Provider<Context> contextProvider) {
    return new WorkerModule_ProvideCheckImageHashWorkerDispatcherFactory(module, contextProvider);
  }

  public static CheckImageHashWorkerDispatcher provideCheckImageHashWorkerDispatcher(WorkerModule instance,
      Context context) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckImageHashWorkerDispatcher(context));
  }
}
