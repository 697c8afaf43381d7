/*
 * Photo registration response wrapping title, body, action and nested result data.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class RegisterPhotoResponseDto(
    val title: String,
    val body: String,
    val action: String,
    val data: RegisterPhotoData
)
