/*
 * Returns the local repository's saving-markings count, a separate query from the
 * getTotalLocalMarkingsCount used by GetMarkingsUseCase.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.domain.repository.LocalDataRepository

class GetCountSavedMarkingsUseCase @Inject constructor(
    private val defaultLocalDataRepository: LocalDataRepository
) {
    suspend operator fun invoke(): Int = defaultLocalDataRepository.getSavingMarkingsCount()
}
