/*
 * Schedules DeviceInfoWorker as a named periodic job every 15 minutes, which is WorkManager's
 * minimum period, and only on unmetered networks. Callers may call dispatch repeatedly, and the
 * unique name keeps at most one such periodic request.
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

class DeviceInfoWorkerDispatcher @Inject constructor(
    private val context: Context
) {

    fun dispatch() {
        try {
            // UNMETERED holds runs back while the device's only connection is metered, such as
            // mobile data.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .build()

            val deviceInfoWork =
                PeriodicWorkRequestBuilder<DeviceInfoWorker>(15, TimeUnit.MINUTES)
                    .setConstraints(constraints)
                    .build()

            // Unique by name with KEEP: a later dispatch leaves the scheduled request in place.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                DeviceInfoWorker::class.java.name,
                ExistingPeriodicWorkPolicy.KEEP,
                deviceInfoWork
            )
        } catch (exception: Throwable) {
            // Failures while building or enqueuing, such as WorkManager not yet being initialized,
            // are logged and swallowed, so dispatch never throws to its caller.
            Timber.e(exception)
        }
    }
}
