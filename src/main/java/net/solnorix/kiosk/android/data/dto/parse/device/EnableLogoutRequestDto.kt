/*
 * Request body pairing a "_method" value with a logout-enabled flag.
 */
package net.solnorix.kiosk.android.data.dto.parse.device

import com.squareup.moshi.Json

data class EnableLogoutRequestDto (
    @Json(name = "_method") val method: String,
    val enabledToDoLogout: Boolean
)
