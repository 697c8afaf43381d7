/*
 * Reports the device's current state to the external API as a heartbeat and keeps the server's
 * reply. sendHeartBeat builds the request from its arguments plus the device pointer read from
 * ConfigurationData. It waits for the response, then passes it, serialized to JSON, to
 * AppConfigRepository.
 */
package net.solnorix.kiosk.android.data.repository

import javax.inject.Inject
import net.solnorix.kiosk.android.common.Constant
import net.solnorix.kiosk.android.common.DateUtil
import net.solnorix.kiosk.android.common.GsonUtils
import net.solnorix.kiosk.android.data.database.AppConfigEntity
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.data.dto.parse.FullDeviceInfoRequest
import net.solnorix.kiosk.android.data.dto.parse.GenericObject
import net.solnorix.kiosk.android.data.dto.parse.ParseServerDate
import net.solnorix.kiosk.android.domain.repository.AppConfigRepository
import net.solnorix.kiosk.android.domain.repository.DeviceInfoRepository
import net.solnorix.kiosk.android.network.ApiExtService

class DefaultDeviceInfoRepository @Inject constructor(
    private val apiExtService: ApiExtService,
    private val configurationData: ConfigurationData,
    private val appConfigRepository: AppConfigRepository
) : DeviceInfoRepository {

    /**
     * Each argument fills the request field of the same name. Only heartBeatAt, available,
     * description, newJSONFormat and the device pointer are set here.
     */
    override suspend fun sendHeartBeat(
        appVersion: String,
        name: String,
        batteryLevel: Int,
        memory: Long,
        diskSpace: Long,
        pendingCheckToSync: Int,
        version: String,
        os: String

    ) {
        // Every heartbeat reports the device as available and asks for the new JSON format. The
        // pointer's objectId comes from the deviceObjectId in configuration.
        val deviceInfoResponse = apiExtService.sendHeartBeat(
            request = FullDeviceInfoRequest(
                heartBeatAt = ParseServerDate(type = "Date", iso = DateUtil.dateTime),
                batteryLevel = batteryLevel,
                available = true,
                description = "Android",
                device = GenericObject(
                    type = "Pointer",
                    className = "Device",
                    objectId = configurationData.deviceObjectId
                ),
                name = name,
                appVersion = appVersion,
                newJSONFormat = true,
                pendingCheckToSync = pendingCheckToSync,
                memory = memory,
                diskSpace = diskSpace,
                version = version,
                os = os
            )
        )
        // Saving follows the call, so a failed heartbeat throws before anything is stored. On
        // success the whole response is kept as JSON under the Constant.APP_DEVICE_INFO name.
        appConfigRepository.saveAppConfig(
            appConfigValue = AppConfigEntity(
                name = Constant.APP_DEVICE_INFO,
                value = GsonUtils.toJson(deviceInfoResponse)
            )
        )
    }
}
