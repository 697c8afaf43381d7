/*
 * Declares a suspend login that turns a username and password into a LoginResponse.
 */
package net.solnorix.kiosk.android.data.datasource

import net.solnorix.kiosk.android.data.dto.LoginResponse

interface LoginDataSource {
    suspend fun login(username: String, password: String): LoginResponse
}
