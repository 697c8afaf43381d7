/*
 * Updates a stored marking by passing the RegisterEntity straight to the marking point repository
 * and returning that call's result.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.domain.repository.MarkingPointRepository

class UpdateMarkingUseCase @Inject constructor(
    private val markingPointRepository: MarkingPointRepository
) {
    suspend operator fun invoke(marking: RegisterEntity) = markingPointRepository.updateMarking(marking)
}
