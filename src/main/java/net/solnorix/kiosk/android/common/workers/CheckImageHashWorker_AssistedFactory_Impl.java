/*
 * Implements the CheckImageHashWorker assisted factory. It forwards the Context and
 * WorkerParameters unchanged to a CheckImageHashWorker_Factory, which supplies the image hash use
 * case.
 */
package net.solnorix.kiosk.android.common.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CheckImageHashWorker_AssistedFactory_Impl implements CheckImageHashWorker_AssistedFactory {
  private final CheckImageHashWorker_Factory delegateFactory;

  CheckImageHashWorker_AssistedFactory_Impl(CheckImageHashWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * No checks or caching happen here. Each call yields a separate worker.
   */
  @Override
  public CheckImageHashWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * The returned Provider always gives back the single instance built here.
   */
  public static Provider<CheckImageHashWorker_AssistedFactory> create(
      CheckImageHashWorker_Factory delegateFactory) {
    return InstanceFactory.create(new CheckImageHashWorker_AssistedFactory_Impl(delegateFactory));
  }
}
