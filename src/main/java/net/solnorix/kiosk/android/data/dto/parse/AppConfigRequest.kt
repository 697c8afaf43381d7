/*
 * A request body whose only property is written to JSON under the key "_method".
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigRequest(@Json(name = "_method") val method: String)
