/*
 * Suspending username-and-password login that returns a DefaultUserLogin result rather than Unit.
 */
package net.solnorix.kiosk.android.domain.repository

import net.solnorix.kiosk.android.domain.entity.DefaultUserLogin

interface GenericAuthRepository {
    suspend fun login(username: String, password: String): DefaultUserLogin
}
