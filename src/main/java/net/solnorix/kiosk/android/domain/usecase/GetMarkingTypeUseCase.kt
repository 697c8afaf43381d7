/*
 * Reads the current marking type Int from preferences on each call and never writes it.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.domain.repository.PreferenceRepository

class GetMarkingTypeUseCase @Inject constructor(private val preferenceRepository: PreferenceRepository) {
    operator fun invoke() =  preferenceRepository.markingType
}
