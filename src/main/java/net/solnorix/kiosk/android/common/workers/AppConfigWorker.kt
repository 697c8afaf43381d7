/*
 * Runs in the background under WorkManager and refreshes the app configuration through the use
 * case, but only while the configuration data reports an authenticated session.
 * AppConfigWorkerDispatcher schedules it periodically under TAG.
 */
package net.solnorix.kiosk.android.common.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.domain.usecase.UpdateAppConfigUseCase
import timber.log.Timber

class AppConfigWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val updateAppConfigUseCase: UpdateAppConfigUseCase,
    private val configurationData: ConfigurationData
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {

        // Any failure is only logged. The method still returns success, so WorkManager does not
        // retry, and the periodic schedule carries on to its next run.
        try {
            if (configurationData.isAuthenticate()) {
                updateAppConfigUseCase()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        return Result.success()
    }

    companion object {
        /**
         * This serves as both the unique work name and the tag that the dispatcher uses.
         */
        const val TAG = "appConfig"
    }

}
