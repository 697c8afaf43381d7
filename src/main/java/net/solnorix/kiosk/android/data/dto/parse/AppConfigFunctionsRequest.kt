/*
 * Pairs an organization GenericObject with a list of code strings for Moshi.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfigFunctionsRequest(
    val organization: GenericObject,
    val code: List<String>
)
