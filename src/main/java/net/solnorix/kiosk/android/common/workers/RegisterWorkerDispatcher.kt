/*
 * Queues RegisterWorker once, with no network or other constraints, under a unique name.
 */
package net.solnorix.kiosk.android.common.workers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import javax.inject.Inject

class RegisterWorkerDispatcher @Inject constructor(
    private val context: Context
) {

    fun dispatch() {
        val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<RegisterWorker>()
                .addTag("register_work")
                .build()

        // REPLACE cancels any pending or running register_work request before enqueuing this one,
        // so only the newest request is left to run.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "register_work", ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }
}
