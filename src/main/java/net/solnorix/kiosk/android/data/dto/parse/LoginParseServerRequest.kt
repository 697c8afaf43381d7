/*
 * Request body for a login call: auth data plus two strings sent under underscore-prefixed JSON
 * names.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginParseServerRequest(
    val authData: AuthData,
    @Json(name = "_ApplicationId") val applicationId: String,
    @Json(name = "_JavaScriptKey") val javascriptKey: String
)
