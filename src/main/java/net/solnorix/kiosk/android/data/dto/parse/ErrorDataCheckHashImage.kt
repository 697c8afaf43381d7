/*
 * An error payload with a required numeric code and an optional name, description and translation.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class ErrorDataCheckHashImage(
    val code: Int,
    val name: String?,
    val description: String?,
    val translation: TranslationResponse?
)
