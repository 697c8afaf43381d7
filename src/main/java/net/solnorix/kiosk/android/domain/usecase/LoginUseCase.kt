/*
 * Logs in by passing the username, password and isFormLogin flag to AuthRepository.login,
 * returning once that suspend call completes.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject

import net.solnorix.kiosk.android.domain.repository.AuthRepository

class LoginUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * Credentials are passed on to the repository unchanged.
     */
    suspend operator fun invoke(username: String, password: String, isFormLogin: Boolean) {
        return authRepository.login(username, password, isFormLogin)
    }
}
