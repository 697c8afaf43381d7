/*
 * Starts syncing of locally stored data by calling LocalDataRepository.syncLocalData, returning
 * once that suspend call finishes.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject

import net.solnorix.kiosk.android.domain.repository.LocalDataRepository

class SyncLocalDataUseCase @Inject constructor(
    private val localDataRepository: LocalDataRepository
) {
    suspend operator fun invoke() {
        return localDataRepository.syncLocalData()
    }
}
