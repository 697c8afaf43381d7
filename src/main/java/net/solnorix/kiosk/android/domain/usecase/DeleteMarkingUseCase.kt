/*
 * Deletes one stored marking by handing the whole RegisterEntity to MarkingPointRepository rather
 * than to LocalDataRepository, which declares its own deleteMarking.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.domain.repository.MarkingPointRepository

class DeleteMarkingUseCase @Inject constructor(
    private val markingPointRepository: MarkingPointRepository
) {
    suspend operator fun invoke(marking: RegisterEntity) = markingPointRepository.deleteMarking(marking)
}
