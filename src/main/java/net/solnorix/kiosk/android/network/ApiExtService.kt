/*
 * Declares two suspend Retrofit endpoints that post device data to an external host: a heartbeat
 * that carries full device info, and a file-hash validation check.
 */
package net.solnorix.kiosk.android.network

import net.solnorix.kiosk.android.data.dto.parse.CheckHashRequest
import net.solnorix.kiosk.android.data.dto.parse.CheckHashResponse
import net.solnorix.kiosk.android.data.dto.parse.FullDeviceInfoRequest
import net.solnorix.kiosk.android.data.dto.parse.HeartBeatResponse
import net.solnorix.kiosk.android.network.annotations.DynamicApi
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiExtService {

    /**
     * Absolute URLs here take the place of the client's base URL, so these calls do not depend on
     * what base was given to HttpClient.Builder.
     */
    @POST("https://apiext.vendor.example/device/heartBeat")
    suspend fun sendHeartBeat(
        @Body request: FullDeviceInfoRequest
    ): HeartBeatResponse

    @DynamicApi(configValue = "appTimeCheckFileHashValidationURL")
    @POST("https://apiext.vendor.example/assignmentCheck/fileHash/validation3")
    suspend fun checkHashImage(
        @Body parameters: CheckHashRequest
    ): CheckHashResponse

}
