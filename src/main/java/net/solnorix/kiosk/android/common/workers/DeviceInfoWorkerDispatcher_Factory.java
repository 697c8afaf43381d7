/*
 * Creates DeviceInfoWorkerDispatcher objects from a Context. create wraps a Context Provider,
 * get() fetches the Context and calls newInstance, and newInstance runs the dispatcher's
 * constructor.
 */
package net.solnorix.kiosk.android.common.workers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoWorkerDispatcher_Factory implements Factory<DeviceInfoWorkerDispatcher> {
  private final Provider<Context> contextProvider;

  public DeviceInfoWorkerDispatcher_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Returns a fresh dispatcher on each call, because nothing is stored between calls.
   */
  @Override
  public DeviceInfoWorkerDispatcher get() {
    return newInstance(contextProvider.get());
  }

  public static DeviceInfoWorkerDispatcher_Factory create(Provider<Context> contextProvider) {
    return new DeviceInfoWorkerDispatcher_Factory(contextProvider);
  }

  public static DeviceInfoWorkerDispatcher newInstance(Context context) {
    return new DeviceInfoWorkerDispatcher(context);
  }
}
