package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

/**
 * Place anidado con objectId.
 */
@JsonClass(generateAdapter = true)
data class SessionPlace(val objectId: String?)
