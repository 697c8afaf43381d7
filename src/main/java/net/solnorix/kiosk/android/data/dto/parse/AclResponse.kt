/*
 * Same "role:members" mapping as Acl, but the RoleMembers value may be null or absent.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AclResponse(
    @Json(name="role:members")
    val roleMembers: RoleMembers?
)
