/*
 * Single translated description text, and the text must be present.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationDescription(
    val description: String
)
