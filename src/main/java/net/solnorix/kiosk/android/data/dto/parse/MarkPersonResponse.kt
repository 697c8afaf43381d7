/*
 * Holds one person's first name, last name and object id, with the JSON key firstName filling
 * name.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkPersonResponse(
    @Json(name = "firstName")
    val name: String,
    val lastName: String,
    val objectId: String,
)
