/*
 * Runs as a one-off background job that sends a saved check's image hash through
 * CheckImageHashUseCase. CheckImageHashWorkerDispatcher supplies the check id and hash string as
 * input data under the keys in the companion object.
 */
package net.solnorix.kiosk.android.common.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import net.solnorix.kiosk.android.domain.usecase.CheckImageHashUseCase

class CheckImageHashWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val checkImageHashUseCase: CheckImageHashUseCase
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // -1 marks a missing id, because getInt returns the default when the key is absent.
        val checkId = inputData.getInt(UID_PARAMETER, -1)
        val hashes = inputData.getString(HASHES_PARAMETER) ?: ""

        // The use case is skipped when either input is missing or the hash string is empty.
        if (checkId != -1 && hashes.isNotEmpty()) {
            checkImageHashUseCase(
                hash = hashes,
                markingUid = checkId,
                isWorker = true
            )
        }

        // Success is returned once the use case call returns, whether or not it ran.
        return Result.success()
    }

    companion object {
        /**
         * Keys shared with the dispatcher, which must write the same names the worker reads.
         */
        const val TAG = "checkImageTag"
        const val UID_PARAMETER = "uid"
        const val HASHES_PARAMETER = "hashes"
    }

}
