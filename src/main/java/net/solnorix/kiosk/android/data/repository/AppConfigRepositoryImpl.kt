/*
 * Fetches configuration from two Parse endpoints and stores each value as a name and text row
 * through AppConfigDao. The remaining methods read, write or prune those rows directly through the
 * DAO. updateAllConfig first stores the two local-check limits from the general config. It then
 * asks the config function for CONFIG_CODES, sending the kiosk's organization, and stores each
 * returned value. deleteConfigsURL prunes every row outside NOT_URL_CONFIGS.
 */
package net.solnorix.kiosk.android.data.repository

import javax.inject.Inject
import net.solnorix.kiosk.android.common.Constant
import net.solnorix.kiosk.android.common.Constant.AppConfigKeys
import net.solnorix.kiosk.android.common.Constant.AppConfigParams
import net.solnorix.kiosk.android.data.database.AppConfigDao
import net.solnorix.kiosk.android.data.database.AppConfigEntity
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.data.dto.parse.AppConfigFunctionsRequest
import net.solnorix.kiosk.android.data.dto.parse.AppConfigRequest
import net.solnorix.kiosk.android.data.dto.parse.GenericObject
import net.solnorix.kiosk.android.domain.repository.AppConfigRepository
import net.solnorix.kiosk.android.network.ParseServices
import net.solnorix.kiosk.android.di.SimpleParseService

/**
 * Keeps the app config rows: the two local-check limits from /parse/config, and the camera and
 * URL rows that the config function returns for the kiosk's organization.
 */
class AppConfigRepositoryImpl @Inject constructor(
    private val appConfigDao: AppConfigDao,
    private val configurationData: ConfigurationData,
    @SimpleParseService private val parseServices: ParseServices
) : AppConfigRepository {

    companion object {
        /**
         * These codes are sent to the config function as the requested list. The saved rows take
         * their codes from the reply, not from this list.
         */
        private val CONFIG_CODES = listOf(
            AppConfigParams.APP_CHECK_CAMERA_SELECTION,
            AppConfigParams.APP_CHECK_CAMERA_SELECTION_ENABLED,
            AppConfigParams.APP_TIME_CHECK_URL,
            AppConfigParams.APP_TIME_CHECK_PERSONS_REGISTERED_URL,
            AppConfigParams.APP_TIME_CHECK_FILE_HASH_VALIDATION_URL,
            AppConfigParams.APP_TIME_CHECK_FACE_REGISTRATION_URL
        )

        // Rows that deleteConfigsURL keeps; every other row is a service URL.
        private val NOT_URL_CONFIGS = listOf(
            AppConfigKeys.APP_LOCAL_CHECK_DELETE_INTERVAL_DAYS.name,
            AppConfigKeys.APP_LOCAL_CHECK_MAX_QUANTITY.name,
            Constant.APP_DEVICE_INFO,
            AppConfigParams.APP_CHECK_CAMERA_SELECTION,
            AppConfigParams.APP_CHECK_CAMERA_SELECTION_ENABLED
        )
    }

    override suspend fun updateAllConfig() {
        // If this call throws, nothing is saved. The limits are written before the function call,
        // so a failure there leaves the limits updated but the other rows stale.
        val params = parseServices.getConfig(getHeaders(), AppConfigRequest("GET")).params
        // Values are stored as their toString text, so readers must parse them back.
        saveAppConfig(AppConfigEntity(AppConfigKeys.APP_LOCAL_CHECK_DELETE_INTERVAL_DAYS.name, params.APP_LOCAL_CHECK_DELETE_INTERVAL_DAYS.toString()))
        saveAppConfig(AppConfigEntity(AppConfigKeys.APP_LOCAL_CHECK_MAX_QUANTITY.name, params.APP_LOCAL_CHECK_MAX_QUANTITY.toString()))

        val organization = GenericObject("Pointer", "Organization", configurationData.organizationId)
        // Value precedence is string, then boolean, then number. A row with a null string and
        // boolean true is saved as "true". With all three null, the entity gets a null value.
        parseServices.updateAppConfigParamsMode(getHeaders(), AppConfigFunctionsRequest(organization, CONFIG_CODES))
            .result.forEach { config ->
                saveAppConfig(AppConfigEntity(config.code, config.string ?: config.boolean?.toString() ?: config.number?.toString()))
            }
    }

    override suspend fun getConfigByName(name: String): AppConfigEntity? = appConfigDao.getConfigByName(name)

    override suspend fun saveAppConfig(appConfigValue: AppConfigEntity) = appConfigDao.insert(appConfigValue)

    override suspend fun clear() = appConfigDao.deleteAll()

    override suspend fun deleteConfigsURL() = appConfigDao.deleteConfigsNotInList(NOT_URL_CONFIGS)

    override suspend fun clearConfigCameraSelection() = appConfigDao.deleteCameraSelectionProperties()

    /**
     * A new map is built on each call, so callers may change it freely.
     */
    private fun getHeaders(): MutableMap<String, String> = mutableMapOf(
        "X-PARSE-APPLICATION-ID" to "YOUR_PARSE_APPLICATION_ID",
        "X-PARSE-JAVASCRIPT-KEY" to "YOUR_PARSE_JAVASCRIPT_KEY"
    )
}
