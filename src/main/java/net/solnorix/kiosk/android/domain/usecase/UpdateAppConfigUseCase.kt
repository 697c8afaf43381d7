/*
 * Asks the config repository to refresh all app config, catching any failure and logging it
 * through Timber so it never reaches the caller.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.domain.repository.AppConfigRepository
import timber.log.Timber

class UpdateAppConfigUseCase @Inject constructor(
    private val appConfigRepository: AppConfigRepository
) {
    suspend operator fun invoke() {
        runCatching {
            appConfigRepository.updateAllConfig()
        }.onFailure {
            Timber.e(it)
        }
    }
}
