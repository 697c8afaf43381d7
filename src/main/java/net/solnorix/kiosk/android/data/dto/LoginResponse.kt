/*
 * Groups a user id with an optional access token and Firebase auth result.
 */
package net.solnorix.kiosk.android.data.dto

import com.google.firebase.auth.AuthResult

data class LoginResponse(
    val uid: String,
    val accessToken: String?,
    val authResult: AuthResult?
)
