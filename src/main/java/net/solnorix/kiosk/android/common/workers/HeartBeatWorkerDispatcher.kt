/*
 * Schedules HeartBeatWorker every 15 minutes on any connected network, under the unique name
 * HeartBeatWorker.TAG.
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

class HeartBeatWorkerDispatcher @Inject constructor(
    private val context: Context
) {

    fun dispatch() {
        try {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val heartBeatWork =
                PeriodicWorkRequestBuilder<HeartBeatWorker>(15, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .addTag(HeartBeatWorker.TAG)
                    .build()

            // REPLACE cancels an existing heartbeat request and enqueues this one, so each
            // dispatch restarts the 15-minute schedule from now.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                HeartBeatWorker.TAG,
                ExistingPeriodicWorkPolicy.REPLACE,
                heartBeatWork
            )
        } catch (exception: Exception) {
            // Scheduling errors are logged and not rethrown.
            Timber.e(exception)
        }
    }
}
