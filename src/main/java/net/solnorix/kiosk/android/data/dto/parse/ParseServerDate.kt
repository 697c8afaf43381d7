/*
 * Date object whose JSON key __type maps to type; both fields required.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParseServerDate(
    @Json(name = "__type")
    val type: String,
    val iso: String
)
