/*
 * A login result that carries the username, email and session token.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class GenericLoginResponseDto(
    val username: String,
    val email: String,
    val sessionToken: String
)
