/*
 * Implements the DeviceInfoWorker assisted factory. It forwards the Context and WorkerParameters
 * unchanged to a DeviceInfoWorker_Factory, which adds the injected use case and configuration.
 */
package net.solnorix.kiosk.android.common.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeviceInfoWorker_AssistedFactory_Impl implements DeviceInfoWorker_AssistedFactory {
  private final DeviceInfoWorker_Factory delegateFactory;

  DeviceInfoWorker_AssistedFactory_Impl(DeviceInfoWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Builds a separate worker on every call and keeps no reference to it.
   */
  @Override
  public DeviceInfoWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one new instance in a Provider whose get() returns that same instance every time.
   */
  public static Provider<DeviceInfoWorker_AssistedFactory> create(
      DeviceInfoWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeviceInfoWorker_AssistedFactory_Impl(delegateFactory));
  }
}
