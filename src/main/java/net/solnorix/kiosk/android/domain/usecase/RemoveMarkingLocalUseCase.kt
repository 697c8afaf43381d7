package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject

import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.domain.repository.LocalDataRepository

class RemoveMarkingLocalUseCase @Inject constructor(
    private val defaultLocalDataRepository: LocalDataRepository
) {
    /**
     * The marking is forwarded as-is; the repository decides what deleting it means.
     */
    suspend operator fun invoke(marking: RegisterEntity) {
        return defaultLocalDataRepository.deleteMarking(marking)
    }
}
