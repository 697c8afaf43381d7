/*
 * Holds device metadata from JSON: vendor, model and type, each nullable.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaDataDeviceResponse(val vendor: String?, val model: String?, val type: String?)
