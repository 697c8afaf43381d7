/*
 * Dagger factory for HeartBeatWorkerDispatcher. get() takes a Context from its provider and passes
 * it with the module to the static provideHeartBeatWorkerDispatcher, which calls the module
 * method. create() builds the factory for the component.
 */
package net.solnorix.kiosk.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.common.workers.HeartBeatWorkerDispatcher;

/**
 * Supplies HeartBeatWorkerDispatcher from the application Context.
 */
public final class WorkerModule_ProvideHeartBeatWorkerDispatcherFactory implements Factory<HeartBeatWorkerDispatcher> {
  private final WorkerModule module;

  /**
   * Queried on every get(), so the factory holds no Context of its own.
   */
  private final Provider<Context> contextProvider;

  public WorkerModule_ProvideHeartBeatWorkerDispatcherFactory(WorkerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HeartBeatWorkerDispatcher get() {
    return provideHeartBeatWorkerDispatcher(module, contextProvider.get());
  }

  public static WorkerModule_ProvideHeartBeatWorkerDispatcherFactory create(WorkerModule module,
      Provider<Context> contextProvider) {
    return new WorkerModule_ProvideHeartBeatWorkerDispatcherFactory(module, contextProvider);
  }

  /**
   * Static, so the component can call it with a resolved Context and skip the factory object.
   */
  public static HeartBeatWorkerDispatcher provideHeartBeatWorkerDispatcher(WorkerModule instance,
      Context context) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHeartBeatWorkerDispatcher(context));
  }
}
