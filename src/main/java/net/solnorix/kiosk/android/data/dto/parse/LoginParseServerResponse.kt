/*
 * Holds the server's login reply, which carries account, organization, device and place references
 * plus a session token. Only person, roleType and personUpdatedAt may be null.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginParseServerResponse(
        val objectId: String,
        val organization: GenericObject,
        val username: String,
        val email: String,
        val authData: AuthData,
        val createdAt: String,
        val updatedAt: String,
        val person: GenericObject?,
        val roleType: GenericObject?,
        val personUpdatedAt: ParseServerDate?,
        val devices: GenericObject,
        val organizationalUnits: GenericObject,
        val sessionToken: String,
        val place: GenericObject)
