/*
 * Device details body: name, version, description, heartbeat date, battery level, availability,
 * and a required "_method" field.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json

data class DetailedDeviceInfoDto(
    @Json(name = "_method") val method: String,
    val name: String,
    val appVersion: String,
    val description: String,
    val heartBeatAt: ParseServerDate,
    val batteryLevel: Int,
    val available: Boolean
)
