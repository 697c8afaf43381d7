/*
 * Lets Dagger build RegisterWorker instances for WorkManager, with the worker's assisted arguments
 * supplied at creation time.
 */
package net.solnorix.kiosk.android.common.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * RegisterWorker_HiltModule puts this factory into HiltWorkerFactory's map under RegisterWorker's
 * class name.
 */
@AssistedFactory
public interface RegisterWorker_AssistedFactory extends WorkerAssistedFactory<RegisterWorker> {
}
