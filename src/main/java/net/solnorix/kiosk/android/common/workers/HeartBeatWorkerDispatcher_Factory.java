/*
 * Creates HeartBeatWorkerDispatcher objects from a Context. create wraps a Context Provider, get()
 * fetches the Context and calls newInstance, and newInstance runs the dispatcher's constructor.
 */
package net.solnorix.kiosk.android.common.workers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeartBeatWorkerDispatcher_Factory implements Factory<HeartBeatWorkerDispatcher> {
  private final Provider<Context> contextProvider;

  public HeartBeatWorkerDispatcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Makes a new dispatcher on every call, with no caching in this factory.
   */
  @Override
  public HeartBeatWorkerDispatcher get() {
    return newInstance(contextProvider.get());
  }

  public static HeartBeatWorkerDispatcher_Factory create(Provider<Context> contextProvider) {
    return new HeartBeatWorkerDispatcher_Factory(contextProvider);
  }

  public static HeartBeatWorkerDispatcher newInstance(Context context) {
    return new HeartBeatWorkerDispatcher(context);
  }
}
