/*
 * Adds the AppConfigWorker assisted factory to a map of worker factories, under the worker's fully
 * qualified class name.
 */
package net.solnorix.kiosk.android.common.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AppConfigWorker_HiltModule {
  /**
   * The key is the worker's class name written as text. A lookup by class name finds this entry
   * only if the two match exactly.
   */
  @Binds
  @IntoMap
  @StringKey("net.solnorix.kiosk.android.common.workers.AppConfigWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(AppConfigWorker_AssistedFactory factory);
}
