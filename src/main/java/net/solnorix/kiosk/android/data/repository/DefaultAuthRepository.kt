/*
 * Signs a kiosk device in and out. login checks the credentials with LoginDataSource and wraps the
 * result in a Sia auth record. The simple Parse service trades that record for a session, and the
 * session token, object ids and organization are stored in ConfigurationData. A form login then
 * also fetches one session place through the full Parse service and stores its id for later
 * logins. isAuth reads only the stored token, and logout ends the remote session before wiping
 * local data and the camera and URL configs.
 */
package net.solnorix.kiosk.android.data.repository

import javax.inject.Inject
import net.solnorix.kiosk.android.common.DateUtil
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.data.datasource.DeviceInfoDataSource
import net.solnorix.kiosk.android.data.datasource.LocalDataSource
import net.solnorix.kiosk.android.data.datasource.LoginDataSource
import net.solnorix.kiosk.android.data.dto.LoginResponse
import net.solnorix.kiosk.android.data.dto.parse.AuthData
import net.solnorix.kiosk.android.data.dto.parse.LoginParseServerRequest
import net.solnorix.kiosk.android.data.dto.parse.LoginSessionPlaceRequest
import net.solnorix.kiosk.android.data.dto.parse.LoginSessionPlaceResponse
import net.solnorix.kiosk.android.data.dto.parse.LogoutRequest
import net.solnorix.kiosk.android.data.dto.parse.ParseServerDate
import net.solnorix.kiosk.android.data.dto.parse.Sia
import net.solnorix.kiosk.android.domain.exception.DomainException
import net.solnorix.kiosk.android.domain.repository.AppConfigRepository
import net.solnorix.kiosk.android.domain.repository.AuthRepository
import net.solnorix.kiosk.android.network.ParseServices
import net.solnorix.kiosk.android.di.FullParseService
import net.solnorix.kiosk.android.di.SimpleParseService
import timber.log.Timber

/**
 * Only the first session place is used, so the request asks for a single result.
 */
private const val LIMIT_LOGIN_SESSION_PLACE = 1

class DefaultAuthRepository @Inject constructor(
        private val firebaseDataSource: LoginDataSource,
        @SimpleParseService private val parseService: ParseServices,
        @FullParseService private val fullParseService: ParseServices,
        private val deviceInfo: DeviceInfoDataSource,
        private val settingsLocalData: ConfigurationData,
        private val localDataSource: LocalDataSource,
        private val appConfigRepository: AppConfigRepository,
        private val configurationData: ConfigurationData
) : AuthRepository {

    companion object {
        private const val DATE_TYPE = "Date"
    }

    /**
     * The data-source login and the Sia building happen before the try, so their errors reach the
     * caller unwrapped. Everything inside the try, including the exceptions thrown on purpose, is
     * logged and rethrown as DomainException with the original message, or an empty one when there
     * is none.
     */
    override suspend fun login(username: String, password: String, isFormLogin: Boolean) {
        val loginResponse = firebaseDataSource.login(username, password)

        val sia = getSiaObject(
                response = loginResponse,
                deviceId = "mobile:${deviceInfo.deviceId}"
        )

        val requestBody = LoginParseServerRequest(
                authData = AuthData(sia = sia),
                applicationId = "YOUR_PARSE_APPLICATION_ID",
                javascriptKey = "YOUR_PARSE_JAVASCRIPT_KEY"
        )

        try {
            // Without a stored place the device can only log in through the kiosk form
            if(configurationData.webSocketPlaceObjectId.isEmpty() && !isFormLogin) {
                throw Exception("Debe iniciar sesión con modo Kiosco")
            }

            // Because the place check comes first, a rejected non-form login makes no Parse call
            // and saves nothing.
            val response = parseService.authorize(parameters = requestBody)
            // These values are saved before the session place lookup. If a form login then fails
            // at the place step, the stored session token and authenticated flag stay in place.
            settingsLocalData.setAuthenticate(true)
            settingsLocalData.saveDynamicObjectId(response.place.objectId ?: "")
            settingsLocalData.saveSessionToken(token = response.sessionToken)
            settingsLocalData.saveObjectId(response.objectId)
            settingsLocalData.saveOrganizationId(id = response.organization.objectId ?: "")

            if(isFormLogin) {
                val responseSessionPlace = getSessionPlace()
                // With a limit of one, results holds at most one place; an empty list gives null
                // and the login fails.
                val webSocketPlaceObjectId = responseSessionPlace.results.firstOrNull()?.objectId
                if(webSocketPlaceObjectId != null) {
                    configurationData.saveWebSocketPlaceObjectId(webSocketPlaceObjectId)
                } else {
                    throw Exception("La cuenta no tiene registrado un lugar para realizar login desde Kiosco")
                }
            }

        } catch (throwable: Throwable) {
            Timber.e(throwable)
            throw DomainException(throwable.message ?: "")
        }
    }

    /**
     * True once a login has saved a non-empty session token after authorize.
     */
    override suspend fun isAuth(): Boolean {
        return settingsLocalData.sessionToken.isNotEmpty()
    }

    override suspend fun logout() {
        // This runs first because it reads the session token that settingsLocalData.clear would
        // remove. Its errors are only logged, so the local clearing still happens when the server
        // call fails.
        unlinkDevice()
        localDataSource.clear()

        settingsLocalData.clear()
        appConfigRepository.clearConfigCameraSelection()
        appConfigRepository.deleteConfigsURL()
    }
    private suspend fun getSessionPlace(): LoginSessionPlaceResponse {
        return fullParseService.getSessionPlace(
            parameters = LoginSessionPlaceRequest(
                limit = LIMIT_LOGIN_SESSION_PLACE
            )
        )
    }
    private suspend fun unlinkDevice() {
        val sessionToken = settingsLocalData.sessionToken
        val params = LogoutRequest("YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_JAVASCRIPT_KEY", sessionToken)
        try {
            fullParseService.logout(parameters = params)
        } catch (ex: Throwable) {
            Timber.e(ex)
        }
    }

    /**
     * A null access token is sent as an empty string, and the login date is wrapped as a Parse
     * Date object stamped with DateUtil.dateTime at the time of the call.
     */
    private fun getSiaObject(response: LoginResponse, deviceId: String): Sia =
            Sia(
                    id = response.uid,
                    accessToken = response.accessToken ?: "",
                    deviceId = deviceId,
                    loginDate = ParseServerDate(DATE_TYPE, DateUtil.dateTime)
            )
}
