/*
 * Writes a fixed debug message through Timber on each call; the method takes no input and returns
 * Unit.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.domain.repository.RemoteDetailedDeviceInfoRepository
import timber.log.Timber

class UpdateDetailedDeviceInfoUseCase @Inject constructor(
    private val detailedDeviceInfoRepository: RemoteDetailedDeviceInfoRepository
) {
    suspend operator fun invoke() {
        Timber.d("INVOQUE!")
    }
}
