/*
 * Pushes the device's current details to the server record with the given objectId through the
 * full Parse service. The device name with model, app version and battery level are read from
 * DeviceInfoDataSource each time the method is called.
 */
package net.solnorix.kiosk.android.data.repository

import javax.inject.Inject
import net.solnorix.kiosk.android.common.DateUtil
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.data.datasource.DeviceInfoDataSource
import net.solnorix.kiosk.android.data.dto.parse.DetailedDeviceInfoDto
import net.solnorix.kiosk.android.data.dto.parse.ParseServerDate
import net.solnorix.kiosk.android.domain.repository.RemoteDetailedDeviceInfoRepository
import net.solnorix.kiosk.android.network.ParseServices
import net.solnorix.kiosk.android.di.FullParseService

class DefaultRemoteDetailedDeviceInfoRepository @Inject constructor(
    @FullParseService private val fullParseService: ParseServices,
    private val deviceInfoDataSource: DeviceInfoDataSource,
    private val configurationData: ConfigurationData
) : RemoteDetailedDeviceInfoRepository {

    override suspend fun updateDetailedDeviceInfo(objectId: String) {
        // The request body is built fresh on each call, so the battery level and timestamp match
        // the moment of the update. The timestamp from DateUtil.getDateTime() goes in a wrapper
        // typed "Date", and the platform is fixed as "Android". Errors from the service call
        // propagate to the caller.
        fullParseService.updateDeviceinfoAfterRemoteLogin(
            objectId,
            DetailedDeviceInfoDto(
                "PUT",
                deviceInfoDataSource.nameWithModel,
                deviceInfoDataSource.appVersion,
                "Android",
                ParseServerDate(
                    "Date",
                    DateUtil.getDateTime()
                ),
                deviceInfoDataSource.batteryLevel,
                true
            )
        )
    }
}
