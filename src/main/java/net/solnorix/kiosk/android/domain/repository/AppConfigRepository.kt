/*
 * Suspending contract over AppConfigEntity configuration: lookup by name may yield null, alongside
 * saving, a full update and several clearing operations.
 */
package net.solnorix.kiosk.android.domain.repository

import net.solnorix.kiosk.android.data.database.AppConfigEntity

interface AppConfigRepository {

    suspend fun updateAllConfig()

    suspend fun getConfigByName(name: String): AppConfigEntity?

    suspend fun saveAppConfig(
        appConfigValue: AppConfigEntity,
    )

    suspend fun clear()

    suspend fun deleteConfigsURL()

    suspend fun clearConfigCameraSelection()
}
