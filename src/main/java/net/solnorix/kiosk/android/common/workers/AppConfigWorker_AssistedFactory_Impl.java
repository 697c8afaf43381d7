/*
 * Implements the AppConfigWorker assisted factory by passing the Context and WorkerParameters
 * straight to an AppConfigWorker_Factory, which adds the injected dependencies.
 */
package net.solnorix.kiosk.android.common.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AppConfigWorker_AssistedFactory_Impl implements AppConfigWorker_AssistedFactory {
  private final AppConfigWorker_Factory delegateFactory;

  AppConfigWorker_AssistedFactory_Impl(AppConfigWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Builds a new worker on each call and keeps no reference to it.
   */
  @Override
  public AppConfigWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one new instance in a Provider whose get() returns that same instance every time.
   */
  public static Provider<AppConfigWorker_AssistedFactory> create(
      AppConfigWorker_Factory delegateFactory) {
    return InstanceFactory.create(new AppConfigWorker_AssistedFactory_Impl(delegateFactory));
  }
}
