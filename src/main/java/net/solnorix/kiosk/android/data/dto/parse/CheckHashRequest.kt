/*
 * Request pairing a list of file hashes with a format flag.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckHashRequest(val fileHash: List<String>, val newJSONFormat: Boolean)
