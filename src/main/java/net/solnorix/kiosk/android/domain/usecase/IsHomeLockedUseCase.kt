/*
 * Reports whether the home screen is locked by reading the isLocked flag from
 * PreferenceRepository.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject

import net.solnorix.kiosk.android.domain.repository.PreferenceRepository

class IsHomeLockedUseCase @Inject constructor(
    private val preferenceRepository: PreferenceRepository
) {
    operator fun invoke(): Boolean {
        return preferenceRepository.isLocked
    }
}
