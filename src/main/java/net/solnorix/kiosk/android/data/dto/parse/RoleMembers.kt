/*
 * Moshi JSON model holding a single non-null boolean read flag.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoleMembers(
    val read: Boolean
)
