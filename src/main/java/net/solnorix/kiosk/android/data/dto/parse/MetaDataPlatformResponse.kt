/*
 * Holds platform metadata from JSON: name, version and major, each a nullable string.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaDataPlatformResponse(val name: String?, val version: String?, val major: String?)
