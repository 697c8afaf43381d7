/*
 * Logout payload of three values that Moshi reads and writes under the underscore-prefixed JSON
 * names.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutRequest(
    @Json(name = "_ApplicationId")
    val applicationId: String,
    @Json(name = "_JavaScriptKey")
    val javascriptkey: String,
    @Json(name = "_SessionToken")
    val sessionToken: String
)
