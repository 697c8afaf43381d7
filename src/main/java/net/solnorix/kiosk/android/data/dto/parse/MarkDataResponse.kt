/*
 * Holds status, code and description strings together with a nested MarkPersonResponse person.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkDataResponse(
    val status: String,
    val code: String,
    val description: String,
    val person: MarkPersonResponse,
)
