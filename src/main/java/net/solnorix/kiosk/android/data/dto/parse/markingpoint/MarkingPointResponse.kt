package net.solnorix.kiosk.android.data.dto.parse.markingpoint

import com.squareup.moshi.JsonClass

/*
Corresponds to marking point response
 */
@JsonClass(generateAdapter = true)
data class MarkingPointResponse(
    val title: String,
    val body: String,
    val action: String,
    val data: Data
)
