/*
 * An immutable login result in which data class equality compares username, email and token.
 */
package net.solnorix.kiosk.android.domain.entity

data class DefaultUserLogin(val username: String, val email: String, val sessionToken: String)
