/*
 * Sends device info to a remote server through RemoteDeviceInfoRepository, passing sessionToken,
 * code and an optional objectId. It returns the string the repository gives back.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject

import net.solnorix.kiosk.android.domain.repository.RemoteDeviceInfoRepository

class SaveDeviceInfoInRemoteServerUseCase @Inject constructor(
    private val repository: RemoteDeviceInfoRepository
) {
    suspend operator fun invoke(sessionToken: String, code: String, objectId: String? = null): String {
        return repository.saveDeviceInfo(sessionToken, code, objectId)
    }
}
