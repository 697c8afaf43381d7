/*
 * Lookup filter where deviceId and sessionToken are both optional.
 */
package net.solnorix.kiosk.android.data.dto.parse.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhereRequestDto(
  val deviceId: String? = null,
  val sessionToken: String? = null
)
