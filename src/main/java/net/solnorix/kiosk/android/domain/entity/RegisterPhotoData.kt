/*
 * Holds a photo registration's status, code, description, person id and person image id.
 */
package net.solnorix.kiosk.android.domain.entity

data class RegisterPhotoData(
    val status: String,
    val code: String,
    val description: String,
    val personId: String,
    val personImageId: String
)
