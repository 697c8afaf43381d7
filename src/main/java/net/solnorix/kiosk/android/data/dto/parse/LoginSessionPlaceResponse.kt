/*
 * Wraps the SessionPlace entries read from a JSON "results" array.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginSessionPlaceResponse(
    val results: List<SessionPlace>
)
