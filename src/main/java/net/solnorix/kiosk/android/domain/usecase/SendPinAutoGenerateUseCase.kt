package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject

import net.solnorix.kiosk.android.data.repository.DefaultRemoteDeviceInfoRepository

class SendPinAutoGenerateUseCase @Inject constructor(
    private val defaultRemoteDeviceInfoRepository: DefaultRemoteDeviceInfoRepository
) {
    /**
     * Uses the concrete repository class; the pin is forwarded unchanged.
     */
    suspend operator fun invoke(pin: String) {
        return defaultRemoteDeviceInfoRepository.sendPinAutoGenerateLock(pin)
    }
}
