/*
 * Sends the given label and app mode to the remote device info repository; failures are not caught
 * here and propagate to the caller.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.data.dto.parse.AppMode
import net.solnorix.kiosk.android.domain.repository.RemoteDeviceInfoRepository

class UpdateDeviceInfoUseCase @Inject constructor(
    private val remoteDeviceInfoRepository: RemoteDeviceInfoRepository
) {
    suspend operator fun invoke(label: String, appMode: AppMode) {
        remoteDeviceInfoRepository.updateDeviceInfo(label, appMode)
    }
}
