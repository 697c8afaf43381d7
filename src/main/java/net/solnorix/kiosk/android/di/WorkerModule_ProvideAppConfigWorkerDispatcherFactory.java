/*
 * Dagger factory for AppConfigWorkerDispatcher. get() takes a Context from its provider and passes
 * it with the module to the static provideAppConfigWorkerDispatcher, which calls the module
 * method. create() builds the factory for the component.
 */
package net.solnorix.kiosk.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.solnorix.kiosk.android.common.workers.AppConfigWorkerDispatcher;

/**
 * Supplies AppConfigWorkerDispatcher from the application Context.
 */
public final class WorkerModule_ProvideAppConfigWorkerDispatcherFactory implements Factory<AppConfigWorkerDispatcher> {
  private final WorkerModule module;

  /**
   * Queried on every get(), so the factory holds no Context of its own.
   */
  private final Provider<Context> contextProvider;

  public WorkerModule_ProvideAppConfigWorkerDispatcherFactory(WorkerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppConfigWorkerDispatcher get() {
    return provideAppConfigWorkerDispatcher(module, contextProvider.get());
  }

  public static WorkerModule_ProvideAppConfigWorkerDispatcherFactory create(WorkerModule module,
      Provider<Context> contextProvider) {
    return new WorkerModule_ProvideAppConfigWorkerDispatcherFactory(module, contextProvider);
  }

  /**
   * Static, so the component can call it without a factory instance.
   */
  public static AppConfigWorkerDispatcher provideAppConfigWorkerDispatcher(WorkerModule instance,
      Context context) {
    // If the module method returns null, this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigWorkerDispatcher(context));
  }
}
