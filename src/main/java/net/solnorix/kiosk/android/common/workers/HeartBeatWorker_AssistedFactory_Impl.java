/*
 * Implements the HeartBeatWorker assisted factory by passing the Context and WorkerParameters
 * straight to a HeartBeatWorker_Factory, which adds the injected dependencies.
 */
package net.solnorix.kiosk.android.common.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HeartBeatWorker_AssistedFactory_Impl implements HeartBeatWorker_AssistedFactory {
  private final HeartBeatWorker_Factory delegateFactory;

  HeartBeatWorker_AssistedFactory_Impl(HeartBeatWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call yields a new worker, and nothing is cached.
   */
  @Override
  public HeartBeatWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * The returned Provider gives back the single instance built here on every get().
   */
  public static Provider<HeartBeatWorker_AssistedFactory> create(
      HeartBeatWorker_Factory delegateFactory) {
    return InstanceFactory.create(new HeartBeatWorker_AssistedFactory_Impl(delegateFactory));
  }
}
