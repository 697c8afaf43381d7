/*
 * Holds one device record as read from or written to JSON; every property is nullable, so an
 * absent or null key just leaves it null.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceDataResponse(

    val type: GenericObject?,

    val status: GenericObject?,

    val deviceId: String?,

    val createdAt: String?,

    val updatedAt: String?,

    val session: GenericObject?,

    val user: GenericObject?,

    val headers: HeadersResponse?,

    val userAgentParse: UserAgentParseResponse?,

    val appVersion: String?,

    val available: Boolean?,

    val batteryLevel: Int?,

    val description: String?,

    val heartBeatAt: ParseServerDate?,

    val name: String?,

    val pushToken: String?,

    @Json(name = "ACL")
    val acl: AclResponse?,

    val objectId: String?,

    val pragma: String?,

    @Json(name = "cache-control")
    val cacheControl: String?,

    val version: String?,

    val os: String?
)
