/*
 * Clears cache by calling deleteConfigsURL on the config repository; clear and
 * clearConfigCameraSelection are not called here.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.domain.repository.AppConfigRepository

class ClearCacheUseCase @Inject constructor(
    private val configRepository: AppConfigRepository
) {
    suspend operator fun invoke() {
        configRepository.deleteConfigsURL()
    }
}
