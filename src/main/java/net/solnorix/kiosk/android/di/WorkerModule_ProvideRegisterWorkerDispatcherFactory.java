/*
 * Dagger factory for RegisterWorkerDispatcher. get() takes a Context from its provider and passes
 * it with the module to the static provideRegisterWorkerDispatcher, which calls the module method.
 * create() builds the factory for the component.
 */
package net.solnorix.kiosk.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.common.workers.RegisterWorkerDispatcher;

/**
 * Supplies RegisterWorkerDispatcher from the application Context.
 */
public final class WorkerModule_ProvideRegisterWorkerDispatcherFactory implements Factory<RegisterWorkerDispatcher> {
  private final WorkerModule module;

  /**
   * Resolved on every get() rather than stored, so building the factory needs no Context.
   */
  private final Provider<Context> contextProvider;

  public WorkerModule_ProvideRegisterWorkerDispatcherFactory(WorkerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RegisterWorkerDispatcher get() {
    return provideRegisterWorkerDispatcher(module, contextProvider.get());
  }

  public static WorkerModule_ProvideRegisterWorkerDispatcherFactory create(WorkerModule module,
      Provider<Context> contextProvider) {
    return new WorkerModule_ProvideRegisterWorkerDispatcherFactory(module, contextProvider);
  }

  /**
   * Static, so the component can call it without creating this factory.
   */
  public static RegisterWorkerDispatcher provideRegisterWorkerDispatcher(WorkerModule instance,
      Context context) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRegisterWorkerDispatcher(context));
  }
}
