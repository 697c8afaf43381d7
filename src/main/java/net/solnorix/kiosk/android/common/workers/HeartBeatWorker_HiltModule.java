/*
 * Adds the HeartBeatWorker assisted factory to a map of worker factories, under the worker's fully
 * qualified class name.
 */
package net.solnorix.kiosk.android.common.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface HeartBeatWorker_HiltModule {
  /**
   * The key text must equal the worker's class name exactly, since a lookup by that name otherwise
   * finds no entry.
   */
  @Binds
  @IntoMap
  @StringKey("net.solnorix.kiosk.android.common.workers.HeartBeatWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(HeartBeatWorker_AssistedFactory factory);
}
