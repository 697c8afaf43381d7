/*
 * Immutable record of one app mode as Moshi reads it from JSON, with the JSON key ACL mapped onto
 * acl; every property is required and non-null.
 */
package net.solnorix.kiosk.android.data.dto.parse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppMode(
    val type: String,
    val createdAt: String,
    val updatedAt: String,
    val deleted: Boolean,
    val name: String,
    val code: String,
    val description: String,
    val level: Int,
    @Json(name = "ACL")
    val acl: Acl,
    val objectId: String,
    val className: String
)
