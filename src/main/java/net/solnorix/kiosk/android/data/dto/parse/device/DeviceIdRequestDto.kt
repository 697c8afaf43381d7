/*
 * Request body pairing a required where query with an optional string sent under the key _method.
 */
package net.solnorix.kiosk.android.data.dto.parse.device

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceIdRequestDto(
    val where: WhereRequestDto,
    @Json(name = "_method")
    val method: String? = null
)
