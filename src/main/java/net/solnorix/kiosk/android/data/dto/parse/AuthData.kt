/*
 * Wraps a single required sia value, read and written by AuthDataJsonAdapter.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthData(
    val sia: Sia
)
