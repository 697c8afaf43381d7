/*
 * Adds the DeviceInfoWorker assisted factory to a map of worker factories, under the worker's
 * fully qualified class name.
 */
package net.solnorix.kiosk.android.common.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DeviceInfoWorker_HiltModule {
  /**
   * The key is the worker's class name as text. Renaming or moving the worker without changing
   * this key breaks any lookup by name.
   */
  @Binds
  @IntoMap
  @StringKey("net.solnorix.kiosk.android.common.workers.DeviceInfoWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DeviceInfoWorker_AssistedFactory factory);
}
