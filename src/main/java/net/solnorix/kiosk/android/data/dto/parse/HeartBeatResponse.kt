/*
 * Top-level heartbeat reply: a required status string plus a required data wrapper.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeartBeatResponse(
    val status: String,
    val data: HeartBeatDataResponse
)
