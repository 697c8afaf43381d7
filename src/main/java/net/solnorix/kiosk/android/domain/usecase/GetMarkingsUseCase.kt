/*
 * Serves one page of local markings filtered by the sent and saved flags, plus a total local
 * count, both read straight from LocalDataRepository with no mapping.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.domain.repository.LocalDataRepository

class GetMarkingsUseCase @Inject constructor(
    private val defaultLocalDataRepository: LocalDataRepository
) {
    suspend operator fun invoke(
        page: Int,
        sentToServer: Boolean?,
        savedInServer: Boolean?
    ): List<RegisterEntity> {
        return defaultLocalDataRepository.getMarkings(page,sentToServer,savedInServer)
    }

    /**
     * Takes no filter arguments, so the count cannot reflect the page or flags given to invoke.
     */
    suspend fun getTotalLocalMarkingsCount(): Int {
        return defaultLocalDataRepository.getTotalLocalMarkingsCount()
    }
}
