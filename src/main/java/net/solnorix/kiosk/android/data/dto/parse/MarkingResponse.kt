/*
 * Holds a marking reply read from JSON, with every property nullable so any key may be absent.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarkingResponse(val code: Int?, val message: String?, val title: String?, val translation: TranslationResponse?, val description: String?, val body: String?, val action: String?, val data: MarkDataResponse?)
