/*
 * Fetches one page of pending markings from the local repository; the page number is passed
 * through unchanged, and no paging or filtering is applied here.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.domain.repository.LocalDataRepository

class GetPendingMarkingsUseCase @Inject constructor(
    private val defaultLocalDataRepository: LocalDataRepository
) {
    suspend operator fun invoke(page: Int):List<RegisterEntity> = defaultLocalDataRepository.getPendingMarkings(page)
}
