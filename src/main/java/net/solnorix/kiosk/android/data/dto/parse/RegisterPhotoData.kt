/*
 * Photo registration outcome with status, code, description and related IDs.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class RegisterPhotoData(
    val status: String,
    val code: String,
    val description: String,
    val personId: String,
    val personImageId: String
)
