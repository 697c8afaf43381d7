/*
 * Registers and refreshes this kiosk device's records on a Parse backend. saveDeviceInfo sends the
 * SDK level, model name, device id and a random code, either creating a record or updating one
 * with PUT, and returns the record's objectId. updateDeviceInfo runs a fixed chain: it finds the
 * session's objectId by session token and the device's objectId by device id, then stores the
 * device id in configuration. It then PUTs a record linking device, login token, name, type and
 * place pointers, enables logout, and passes the device objectId to the detailed-info repository.
 * ConfigurationData supplies the shared session token, web socket objectId and place objectId.
 */
package net.solnorix.kiosk.android.data.repository

import javax.inject.Inject
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.data.datasource.DeviceInfoDataSource
import net.solnorix.kiosk.android.data.dto.parse.AppMode
import net.solnorix.kiosk.android.data.dto.parse.AutogeneratePinLockRequest
import net.solnorix.kiosk.android.data.dto.parse.DeviceInfoDto
import net.solnorix.kiosk.android.data.dto.parse.GenericObject
import net.solnorix.kiosk.android.data.dto.parse.device.DeviceIdRequestDto
import net.solnorix.kiosk.android.data.dto.parse.device.DeviceObjectIdRequestDto
import net.solnorix.kiosk.android.data.dto.parse.device.EnableLogoutRequestDto
import net.solnorix.kiosk.android.data.dto.parse.device.WhereRequestDto
import net.solnorix.kiosk.android.domain.exception.DomainException
import net.solnorix.kiosk.android.domain.repository.RemoteDetailedDeviceInfoRepository
import net.solnorix.kiosk.android.domain.repository.RemoteDeviceInfoRepository
import net.solnorix.kiosk.android.network.ParseServices
import net.solnorix.kiosk.android.di.FullParseService
import timber.log.Timber

class DefaultRemoteDeviceInfoRepository @Inject constructor(
    private val detailedDeviceInfoRepository: RemoteDetailedDeviceInfoRepository,
    private val parseServices: ParseServices,
    @FullParseService private val fullParseService: ParseServices,
    private val deviceInfoDataSource: DeviceInfoDataSource,
    private val configurationData: ConfigurationData
) : RemoteDeviceInfoRepository {
    override suspend fun saveDeviceInfo(
        sessionToken: String,
        randomCode: String,
        objectId: String?
    ): String {
        val deviceId = deviceInfoDataSource.deviceId
        val sdk = deviceInfoDataSource.apiLevel.toString()
        val nameWithModel = deviceInfoDataSource.nameWithModel
        // With no method set and oId left empty, the request creates a new record.
        var deviceInfoDto = DeviceInfoDto(sdk, randomCode, deviceId, nameWithModel)
        var oId = ""
        // An existing record is updated with PUT instead of being created
        if (objectId != null && objectId.trim() != "null") {
            // A padded "null" string such as " null " counts as no id; any other id is used as
            // given, untrimmed.
            oId = objectId
            deviceInfoDto = DeviceInfoDto(sdk, randomCode, deviceId, nameWithModel, method = "PUT")
        }
        try {
            val response = parseServices.saveDeviceInfo(getLoginHeaders(sessionToken), oId, deviceInfoDto)
            // If the response has no "objectId", the id that was sent is returned, so a create
            // without one yields "".
            return getObjectId(response, oId)
        } catch (e: Throwable) {
            Timber.e(e)
            // The wrapper gets e's message and e's own cause, not e itself.
            throw DomainException(e.message, e.cause)
        }
    }
    private fun getObjectIdResetPin(response: Map<String, Any>, objectId: String): String {
        var oId = objectId
        if (response.containsKey("objectId")) {
            oId = response["objectId"].toString()
            configurationData.deviceToResetPinObjectID = oId
        }
        return oId
    }
    /**
     * Takes a star-projected map, so any response map works; the value is stringified with
     * toString().
     */
    private fun getObjectId(response: Map<*, *>, objectId: String): String {
        var oId = objectId
        if (response.containsKey("objectId")) {
            oId = response["objectId"].toString()
        }
        return oId
    }
    override suspend fun updateDeviceInfo(name: String, appMode: AppMode?) {
        try {
            // The session lookup runs first, and an empty result makes first() throw, which stops
            // the whole chain before the device is touched.
            val sessionObjectIdResponse = updateSession()
            val deviceObjectIdResponse = updateDevice()
            deviceObjectIdResponse?.let {
                configurationData.saveDeviceObjectId(it)
            }
            // The PUT targets the session-derived record; the device pointer carries null when no
            // device record was found.
            updateObjectId(deviceObjectIdResponse, name, appMode, sessionObjectIdResponse)
            enableLogout()
            // An empty string is passed when the device lookup found nothing.
            detailedDeviceInfoRepository.updateDetailedDeviceInfo(deviceObjectIdResponse ?: "")
        } catch (e: Throwable) {
            // Unlike saveDeviceInfo, the failure is not logged here before it is wrapped.
            throw DomainException(e.message, e.cause)
        }
    }
    override suspend fun sendPinAutoGenerateLock(pin: String) {
        try {
            fullParseService.sendAutoGeneratePinLock(
                configurationData.deviceObjectId,
                AutogeneratePinLockRequest(pin),
            )
        } catch (e: Throwable) {
            // Failures are only logged, so callers never see an error from this call.
            Timber.e(e)
        }
    }
    private suspend fun enableLogout() {
        val request = EnableLogoutRequestDto("PUT", true)
        // The web socket objectId from configuration is the record updated, with the logout flag
        // set to true.
        fullParseService.enableLogout(configurationData.objectIdForWebSocket, request)
    }
    private suspend fun updateObjectId(deviceObjectIdResponse: String?, name: String, appMode: AppMode?, objectIdResponse: String) {
        val request = DeviceObjectIdRequestDto(
            "PUT",
            GenericObject("Pointer", "Device", deviceObjectIdResponse),
            GenericObject(
                "Pointer",
                "LoginToken",
                configurationData.objectIdForWebSocket
            ),
            name,
            GenericObject("Pointer", "Type", appMode?.objectId),
            GenericObject("Pointer", "Place", configurationData.webSocketPlaceObjectId)
        )
        fullParseService.updateObjectId(objectIdResponse, request)
    }
    private suspend fun updateSession(): String {
        val request = DeviceIdRequestDto(
            WhereRequestDto(
                sessionToken = configurationData.sessionToken
            ),
            "GET"
        )
        val response = fullParseService.updateSession(request)
        // first() throws NoSuchElementException when no session matches the token.
        return response.results.first().objectId
    }
    private suspend fun updateDevice(): String? {
        val request = DeviceIdRequestDto(
            WhereRequestDto(
                deviceInfoDataSource.deviceId
            ),
            "GET"
        )
        val response = fullParseService.updateDevice(request)
        // Returns null instead of throwing when no device matches the id.
        return response.results.firstOrNull()?.objectId
    }
    /**
     * Built on each call so the caller's current session token goes into the session header.
     */
    private fun getLoginHeaders(sessionToken: String): Map<String, String> {
        return mapOf(
            "Content-Type" to "application/json",
            "X-PARSE-APPLICATION-ID" to "YOUR_PARSE_APPLICATION_ID",
            "X-PARSE-JAVASCRIPT-KEY" to "YOUR_PARSE_JAVASCRIPT_KEY",
            "X-PARSE-SESSION-TOKEN" to sessionToken
        )
    }

}
