/*
 * Holds a person's object id, first and last name, and a registered flag.
 */
package net.solnorix.kiosk.android.domain.entity

data class RegisteredPerson(
    val objectId: String,
    val firstName: String,
    val lastName: String,
    val registered: Boolean
)
