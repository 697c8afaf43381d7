/*
 * Runs as a periodic background job that checks whether the configuration reports an authenticated
 * session and, if so, logs a device-info update step. WorkManager builds it through assisted
 * injection: context and parameters come from WorkManager, and the other dependencies come from
 * the graph. DeviceInfoWorkerDispatcher schedules it.
 */
package net.solnorix.kiosk.android.common.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.domain.usecase.UpdateDetailedDeviceInfoUseCase
import timber.log.Timber

class DeviceInfoWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val updateDetailedDeviceInfoUseCase: UpdateDetailedDeviceInfoUseCase,
    private val configurationData: ConfigurationData
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        return try {
            Timber.d("Update Device Worker CALLED!")
            if (configurationData.isAuthenticate()) {
                Timber.d("Update Device Info")
            }
            Result.success()
        } catch (exception: Throwable) {
            Timber.e(exception)
            Result.success()
        }
    }
}
