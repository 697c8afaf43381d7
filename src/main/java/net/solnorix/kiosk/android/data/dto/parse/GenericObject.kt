/*
 * A reference to an object by type and class name, with an objectId that may be null.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericObject(
    @Json(name = "__type")
    val type: String,
    val className: String,
    val objectId: String?
)
