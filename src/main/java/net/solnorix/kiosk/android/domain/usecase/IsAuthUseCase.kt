/*
 * Answers whether a session is authenticated by forwarding to AuthRepository.isAuth on every call,
 * with nothing cached here.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.domain.repository.AuthRepository

class IsAuthUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    suspend operator fun invoke(): Boolean = authRepository.isAuth()
}
