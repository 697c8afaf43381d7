/*
 * Sends a heartbeat built from DeviceInfoDataSource details together with the number of markings
 * still saved offline.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject

import net.solnorix.kiosk.android.data.datasource.DeviceInfoDataSource
import net.solnorix.kiosk.android.domain.repository.DeviceInfoRepository

class SendHeartBeatUseCase @Inject constructor(
    private val deviceInfoRepository: DeviceInfoRepository,
    private val deviceInfoDataSource: DeviceInfoDataSource,
) {
    /**
     * This field is injected after construction, so calling invoke before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getCountSavedMarkingsUseCase: GetCountSavedMarkingsUseCase

    suspend operator fun invoke() {
        // A failing or null count does not stop the heartbeat: runCatching turns any exception
        // into null, and 0 is reported instead.
        val quantityRecordsOffline = runCatching { getCountSavedMarkingsUseCase() }.getOrNull() ?: 0
        deviceInfoRepository.sendHeartBeat(
            appVersion = deviceInfoDataSource.appVersion,
            name = deviceInfoDataSource.nameWithModel,
            batteryLevel = deviceInfoDataSource.batteryLevel,
            memory = deviceInfoDataSource.memoryFree,
            diskSpace = deviceInfoDataSource.spaceDiskFree,
            pendingCheckToSync = quantityRecordsOffline,
            version = deviceInfoDataSource.versionName,
            os = deviceInfoDataSource.versionOS
        )
    }
}
