/*
 * Runs a one-time sync of locally stored data through SyncLocalDataUseCase, queued by
 * RegisterWorkerDispatcher under the name register_work.
 */
package net.solnorix.kiosk.android.common.workers

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.domain.usecase.SyncLocalDataUseCase

class RegisterWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val syncLocalDataUseCase: SyncLocalDataUseCase,
    private val configurationData: ConfigurationData,
    private val preferences: SharedPreferences
) : CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        Log.e(
            "RegisterWorker",
            "RegisterOfflineWorked init!"
        )
        // The sync is not wrapped in try/catch, so an exception from it leaves doWork and
        // CoroutineWorker reports the run as failed rather than successful.
        syncLocalDataUseCase()

        return Result.success()
    }
}
