package net.solnorix.kiosk.android.common.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface RegisterWorker_HiltModule {
  /**
   * The key must equal RegisterWorker's fully qualified class name, because HiltWorkerFactory
   * looks workers up by that name.
   */
  @Binds
  @IntoMap
  @StringKey("net.solnorix.kiosk.android.common.workers.RegisterWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RegisterWorker_AssistedFactory factory);
}
