/*
 * Adds the CheckImageHashWorker assisted factory to a map of worker factories, under the worker's
 * fully qualified class name.
 */
package net.solnorix.kiosk.android.common.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CheckImageHashWorker_HiltModule {
  /**
   * The key text has to equal the worker's class name exactly, or a lookup by that name finds no
   * entry.
   */
  @Binds
  @IntoMap
  @StringKey("net.solnorix.kiosk.android.common.workers.CheckImageHashWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(CheckImageHashWorker_AssistedFactory factory);
}
