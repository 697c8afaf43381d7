/*
 * Looks up one config entry by name, passing the repository's nullable result straight back. It
 * depends on the concrete AppConfigRepositoryImpl rather than the AppConfigRepository interface,
 * so any injected double must be an AppConfigRepositoryImpl.
 */
package net.solnorix.kiosk.android.domain.usecase

import javax.inject.Inject
import net.solnorix.kiosk.android.data.database.AppConfigEntity
import net.solnorix.kiosk.android.data.repository.AppConfigRepositoryImpl

class GetAppConfigUseCase @Inject constructor(

        private val appConfigRepositoryImpl: AppConfigRepositoryImpl

    ) {
        suspend operator fun invoke(configName: String): AppConfigEntity? {
           return appConfigRepositoryImpl.getConfigByName(configName)

        }



}
