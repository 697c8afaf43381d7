/*
 * Sends a heartbeat each time WorkManager runs this periodic job, but only while the configuration
 * reports an authenticated session. The TAG constant is shared with HeartBeatWorkerDispatcher,
 * which uses it as both the tag and the unique work name.
 */
package net.solnorix.kiosk.android.common.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.domain.usecase.SendHeartBeatUseCase
import timber.log.Timber

class HeartBeatWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val sendHeartBeatUseCase: SendHeartBeatUseCase,
    private val configurationData: ConfigurationData
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        return try {
            if (configurationData.isAuthenticate()) {
                sendHeartBeatUseCase()
            }
            Result.success()
        } catch (exception: Exception) {
            // Exceptions from the check or the send are logged and reported as success, so a
            // failed heartbeat is not retried and the next one waits for the following period.
            Timber.e(exception)
            Result.success()
        }
    }

    companion object {
        const val TAG = "heartbeat"
    }


}
