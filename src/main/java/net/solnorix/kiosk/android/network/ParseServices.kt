/*
 * Declares the Retrofit endpoints the kiosk uses for configuration, login and logout, session and
 * device records, and face registration and checking. Every method is a suspend POST with an
 * absolute URL, so the base URL of the client that creates the service plays no part. Request and
 * response bodies go through whatever converter that client has; with HttpClient that is Moshi
 * with Kotlin reflection. Several methods share one URL pattern and differ only in the body type
 * they send.
 */
package net.solnorix.kiosk.android.network

import net.solnorix.kiosk.android.data.dto.parse.AppConfigFunctionsRequest
import net.solnorix.kiosk.android.data.dto.parse.AppConfigFunctionsResponse
import net.solnorix.kiosk.android.data.dto.parse.AppConfigRequest
import net.solnorix.kiosk.android.data.dto.parse.AppConfigResponse
import net.solnorix.kiosk.android.data.dto.parse.AutogeneratePinLockRequest
import net.solnorix.kiosk.android.data.dto.parse.DetailedDeviceInfoDto
import net.solnorix.kiosk.android.data.dto.parse.DeviceInfoDto
import net.solnorix.kiosk.android.data.dto.parse.GenericLoginRequestDto
import net.solnorix.kiosk.android.data.dto.parse.GenericLoginResponseDto
import net.solnorix.kiosk.android.data.dto.parse.LoginParseServerRequest
import net.solnorix.kiosk.android.data.dto.parse.LoginParseServerResponse
import net.solnorix.kiosk.android.data.dto.parse.LoginSessionPlaceRequest
import net.solnorix.kiosk.android.data.dto.parse.LoginSessionPlaceResponse
import net.solnorix.kiosk.android.data.dto.parse.LogoutRequest
import net.solnorix.kiosk.android.data.dto.parse.MarkingResponse
import net.solnorix.kiosk.android.data.dto.parse.RegisterPhotoRequestDto
import net.solnorix.kiosk.android.data.dto.parse.RegisterPhotoResponseDto
import net.solnorix.kiosk.android.data.dto.parse.RegisteredPersonDto
import net.solnorix.kiosk.android.data.dto.parse.device.DeviceIdRequestDto
import net.solnorix.kiosk.android.data.dto.parse.device.DeviceObjectIdRequestDto
import net.solnorix.kiosk.android.data.dto.parse.device.EnableLogoutRequestDto
import net.solnorix.kiosk.android.data.dto.parse.device.UpdateDeviceResponseListDto
import net.solnorix.kiosk.android.data.dto.parse.markingpoint.PointRegistrationRequest
import net.solnorix.kiosk.android.network.annotations.DynamicApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

interface ParseServices {
    /**
     * Entries in this map are added as request headers on each call; with HttpClient they pass
     * through TimeHeaderInterceptor, which acts on any timeout header among them.
     */
    @POST("https://apips.vendor.example/parse/config")
    suspend fun getConfig(
        @HeaderMap headers: MutableMap<String, String>,
        @Body parameters: AppConfigRequest,
    ): AppConfigResponse

    /**
     * The untyped map result means the response is decoded without a fixed DTO; saveDeviceInfo
     * posts to this same URL.
     */
    @POST("https://apips.vendor.example/parse/classes/LoginToken/{objectId}")
    suspend fun enableLogout(
        @Path("objectId") objectId: String,
        @Body parameters: EnableLogoutRequestDto,
    ): MutableMap<*, *>


    @DynamicApi(configValue = "appTimeCheckFaceRegistrationURL")
    @POST("https://tface.vendor.example/face-registration")
    suspend fun registerPhoto(
        @Body parameters: RegisterPhotoRequestDto
    ): RegisterPhotoResponseDto

    /**
     * There is no body parameter, so this POST carries no JSON object; the response is a JSON
     * array decoded into a list.
     */
    @DynamicApi(configValue = "appTimeCheckPersonsRegisteredURL")
    @POST("https://tface.vendor.example/persons-registered")
    suspend fun getRegisteredPerson(
    ): List<RegisteredPersonDto>

    /**
     * With no declared return type the call returns Unit, so any response body is discarded, while
     * an HTTP error status still throws.
     */
    @POST("https://apips.vendor.example/parse/logout")
    suspend fun logout(
        @Body parameters: LogoutRequest
    )

    @POST("https://apips.vendor.example/parse/users")
    suspend fun authorize(
        @Body parameters: LoginParseServerRequest
    ): LoginParseServerResponse

    @POST("https://apips.vendor.example/parse/classes/Place")
    suspend fun getSessionPlace(
        @Body parameters: LoginSessionPlaceRequest
    ): LoginSessionPlaceResponse

    /**
     * Same URL as enableLogout, but this variant also sends per-call headers and a DeviceInfoDto
     * body.
     */
    @POST("https://apips.vendor.example/parse/classes/LoginToken/{objectId}")
    suspend fun saveDeviceInfo(
        @HeaderMap headers: Map<String, String>,
        @Path("objectId") objectId: String,
        @Body deviceDto: DeviceInfoDto,
    ): MutableMap<*, *>

    /**
     * Posts to the collection path with no object id, unlike updateObjectId below, which targets
     * one record.
     */
    @POST("https://apips.vendor.example/parse/classes/_Session")
    suspend fun updateSession(
        @Body deviceDto: DeviceIdRequestDto
    ): UpdateDeviceResponseListDto

    @POST("https://apips.vendor.example/parse/classes/_Session/{objectId}")
    suspend fun updateObjectId(
        @Path("objectId") objectId: String,
        @Body deviceDto: DeviceObjectIdRequestDto
    ): MutableMap<*, *>

    /**
     * Shares its URL with updateDeviceinfoAfterRemoteLogin; the explicit Unit return drops the
     * response body.
     */
    @POST("https://apips.vendor.example/parse/classes/Device/{objectId}")
    suspend fun sendAutoGeneratePinLock(
        @Path("objectId") objectId: String,
        @Body parameters: AutogeneratePinLockRequest
    ): Unit

    /**
     * Any lets the converter return whatever the JSON holds without a declared shape.
     */
    @POST("https://apips.vendor.example/parse/classes/Device/{objectId}")
    suspend fun updateDeviceinfoAfterRemoteLogin(
        @Path("objectId") objectId: String,
        @Body parameters: DetailedDeviceInfoDto
    ): Any

    @POST("https://apips.vendor.example/parse/functions/config")
    suspend fun updateAppConfigParamsMode(
        @HeaderMap headers: Map<String, String>,
        @Body parameters: AppConfigFunctionsRequest
    ): AppConfigFunctionsResponse

    /**
     * Mirrors updateSession, with the same request and response types, but against the Device
     * collection.
     */
    @POST("https://apips.vendor.example/parse/classes/Device")
    suspend fun updateDevice(
        @Body deviceDto: DeviceIdRequestDto
    ): UpdateDeviceResponseListDto

    /**
     * Wrapping the result in Response means HTTP error codes do not throw; callers must check
     * isSuccessful and the status code before using body, which may be null.
     */
    @DynamicApi(configValue = "appTimeCheckURL")
    @POST("https://tface.vendor.example/face-check")
    suspend fun uploadPhoto(
        @Body parameters: PointRegistrationRequest
    ): Response<MarkingResponse>

    @POST("https://apips.vendor.example/parse/login")
    suspend fun doGenericLogin(
        @HeaderMap headers: Map<String, String>,
        @Body credentials: GenericLoginRequestDto
    ): GenericLoginResponseDto
}
