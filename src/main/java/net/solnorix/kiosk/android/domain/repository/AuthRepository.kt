/*
 * Suspending contract for checking, starting and ending an authenticated session.
 */
package net.solnorix.kiosk.android.domain.repository

interface AuthRepository {
    suspend fun isAuth(): Boolean

    suspend fun login(username: String, password: String, isFormLogin: Boolean)

    suspend fun logout()
}
