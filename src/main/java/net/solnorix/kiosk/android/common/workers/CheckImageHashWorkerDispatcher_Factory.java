/*
 * Creates CheckImageHashWorkerDispatcher objects from a Context. create wraps a Context Provider,
 * get() fetches the Context and calls newInstance, and newInstance runs the dispatcher's
 * constructor.
 */
package net.solnorix.kiosk.android.common.workers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckImageHashWorkerDispatcher_Factory implements Factory<CheckImageHashWorkerDispatcher> {
  private final Provider<Context> contextProvider;

  public CheckImageHashWorkerDispatcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Makes a new dispatcher on every call. Any sharing has to come from how this factory is bound.
   */
  @Override
  public CheckImageHashWorkerDispatcher get() {
    return newInstance(contextProvider.get());
  }

  public static CheckImageHashWorkerDispatcher_Factory create(Provider<Context> contextProvider) {
    return new CheckImageHashWorkerDispatcher_Factory(contextProvider);
  }

  public static CheckImageHashWorkerDispatcher newInstance(Context context) {
    return new CheckImageHashWorkerDispatcher(context);
  }
}
