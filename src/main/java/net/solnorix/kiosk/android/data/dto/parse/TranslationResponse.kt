/*
 * Holds the English and Spanish descriptions, and either one may be absent.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationResponse(
    val en: TranslationDescription?,
    val es: TranslationDescription?
)
