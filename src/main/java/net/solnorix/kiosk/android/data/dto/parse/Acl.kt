/*
 * Maps the JSON key "role:members" to a required RoleMembers value for Moshi.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Acl (
    @Json(name="role:members")
    val roleMembers: RoleMembers
)
