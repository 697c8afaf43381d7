/*
 * Creates AppConfigWorkerDispatcher objects from a Context. The create method wraps a Context
 * Provider in a factory, get() fetches the Context and calls newInstance, and newInstance runs the
 * dispatcher's constructor.
 */
package net.solnorix.kiosk.android.common.workers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigWorkerDispatcher_Factory implements Factory<AppConfigWorkerDispatcher> {
  private final Provider<Context> contextProvider;

  public AppConfigWorkerDispatcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a fresh dispatcher on each call, because nothing is kept between calls.
   */
  @Override
  public AppConfigWorkerDispatcher get() {
    return newInstance(contextProvider.get());
  }

  public static AppConfigWorkerDispatcher_Factory create(Provider<Context> contextProvider) {
    return new AppConfigWorkerDispatcher_Factory(contextProvider);
  }

  public static AppConfigWorkerDispatcher newInstance(Context context) {
    return new AppConfigWorkerDispatcher(context);
  }
}
