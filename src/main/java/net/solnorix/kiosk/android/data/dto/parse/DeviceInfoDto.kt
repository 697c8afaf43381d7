/*
 * Holds device identity and API level; method maps to the JSON key "_method".
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json

data class DeviceInfoDto(
    val apiLevel: String,
    val code: String,
    val deviceId: String,
    val name: String,
    @Json(name = "_method")
    val method: String = ""
)
