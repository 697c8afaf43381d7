/*
 * Schedules AppConfigWorker to repeat every 15 minutes, only while the device has a network
 * connection, as one uniquely named periodic job.
 */
package net.solnorix.kiosk.android.common.workers

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class AppConfigWorkerDispatcher @Inject constructor(
    private val context: Context
) {

    fun dispatch() {
        try {
            val workerConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)

                .build()

            // Fifteen minutes is the shortest repeat interval that WorkManager allows for periodic
            // work.
            val workerRequest = PeriodicWorkRequestBuilder<AppConfigWorker>(
                15, TimeUnit.MINUTES
            )
                .setConstraints(workerConstraints)
                .addTag(AppConfigWorker.TAG)
                .build()

            // REPLACE cancels any job already queued under this name and enqueues the new one.
            // Each dispatch call therefore restarts the schedule instead of adding a second copy.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    AppConfigWorker.TAG,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    workerRequest
                )
        } catch (e: Exception) {
            // Scheduling errors are logged and not rethrown, so callers never see them.
            Timber.e(e)
        }
    }
}
