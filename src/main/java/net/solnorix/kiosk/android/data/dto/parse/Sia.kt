/*
 * Session record with id, access token, device id and login date, whose snake_case JSON keys map
 * to camelCase properties.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sia(
    val id: String,
    @Json(name = "access_token")
    val accessToken: String,
    @Json(name = "device_id")
    val deviceId: String,
    @Json(name = "login_date")
    val loginDate: ParseServerDate
)
