/*
 * Plain holder for a JSON object with fourteen lowercase, hyphenated header-style keys. Every
 * field is a nullable String, so an absent key or a JSON null gives null instead of a parse
 * failure.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeadersResponse(
    val host: String?,
    val accept: String?,
    @Json(name = "content-type") val contentType: String?,
    @Json(name = "x-parse-application-id") val xParseApplicationId: String?,
    @Json(name = "x-parse-client-key") val xParseClientKey: String?,
    @Json(name = "x-parse-javascript-key") val xParseJavascriptKey: String?,
    @Json(name = "accept-encoding") val acceptEncoding: String?,
    @Json(name = "accept-language") val acceptLanguage: String?,
    @Json(name = "content-length") val contentLength: String?,
    @Json(name = "user-agent") val userAgent: String?,
    @Json(name = "x-cloud-trace-context") val xCloudTraceContext: String?,
    @Json(name = "x-forwarded-proto") val xForwardedProto: String?,
    val via: String?,
    @Json(name = "x-forwarded-for") val xForwardedFor: String?
)
