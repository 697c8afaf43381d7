/*
 * Wrapper holding the optional device object of a heartbeat reply.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartBeatDataResponse(
    val device: DeviceDataResponse?
)
