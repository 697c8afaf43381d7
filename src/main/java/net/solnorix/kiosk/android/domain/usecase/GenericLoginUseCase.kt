/*
 * Logs in with a username and password and returns the repository's DefaultUserLogin unchanged;
 * nothing here catches errors, so any exception reaches the caller.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.domain.entity.DefaultUserLogin
import net.solnorix.kiosk.android.domain.repository.GenericAuthRepository

class GenericLoginUseCase @Inject constructor(
    private val authRepository: GenericAuthRepository
) {
    suspend operator fun invoke(
        username: String,
        password: String,
    ): DefaultUserLogin {
        return authRepository.login(username, password)
    }
}
