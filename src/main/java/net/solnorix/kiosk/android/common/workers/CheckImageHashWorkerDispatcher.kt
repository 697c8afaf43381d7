/*
 * Queues a one-time CheckImageHashWorker carrying a check uid and its hash string.
 */
package net.solnorix.kiosk.android.common.workers

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import javax.inject.Inject
import timber.log.Timber

class CheckImageHashWorkerDispatcher @Inject constructor(
    private val context: Context
) {

    fun dispatch(uid: Int, hash: String) {
        Timber.d("SENDING FILE-HASH")
        val data = Data.Builder()
        data.putInt(CheckImageHashWorker.UID_PARAMETER, uid)
        data.putString(CheckImageHashWorker.HASHES_PARAMETER, hash)
        // No constraints are set, so the job can run without a network connection.
        val workRequest = OneTimeWorkRequestBuilder<CheckImageHashWorker>()
            .setInputData(data.build())
            .addTag(CheckImageHashWorker.TAG)
            .build()
        val workManager = WorkManager.getInstance(context)
        // A plain enqueue with no unique name means each call adds a separate job, even for the
        // same uid.
        workManager.enqueue(workRequest)
    }
}
