/*
 * Person summary holding an object ID, names and a registered flag.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class RegisteredPersonDto(
    val objectId: String,
    val firstName: String,
    val lastName: String,
    val registered: Boolean
)
