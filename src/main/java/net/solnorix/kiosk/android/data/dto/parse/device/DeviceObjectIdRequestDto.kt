/*
 * Request body holding a _method string, four GenericObject references and a nullable label. None
 * has a default, so every argument must be given.
 */
package net.solnorix.kiosk.android.data.dto.parse.device

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import net.solnorix.kiosk.android.data.dto.parse.GenericObject

@JsonClass(generateAdapter = true)
class DeviceObjectIdRequestDto(
    @Json(name = "_method")
    val method: String,
    val device: GenericObject,
    val loginToken: GenericObject,
    val label: String?,
    val appMode: GenericObject,
    val place: GenericObject,
)
