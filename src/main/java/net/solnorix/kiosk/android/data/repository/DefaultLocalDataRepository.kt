package net.solnorix.kiosk.android.data.repository

import android.content.SharedPreferences
import android.location.Location
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.solnorix.kiosk.android.common.Constant
import net.solnorix.kiosk.android.common.GsonUtils
import net.solnorix.kiosk.android.common.SyncType
import net.solnorix.kiosk.android.common.repository.RepositoryUtil
import net.solnorix.kiosk.android.common.workers.RegisterWorkerDispatcher
import net.solnorix.kiosk.android.data.database.RegisterDao
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.data.datasource.LocationDataSource
import net.solnorix.kiosk.android.data.dto.parse.CheckHashRequest
import net.solnorix.kiosk.android.data.dto.parse.HeartBeatResponse
import net.solnorix.kiosk.android.data.mapper.toDomainModel
import net.solnorix.kiosk.android.domain.entity.FileHashStatusModel
import net.solnorix.kiosk.android.domain.repository.AppConfigRepository
import net.solnorix.kiosk.android.domain.repository.LocalDataRepository
import net.solnorix.kiosk.android.network.ApiExtService
import net.solnorix.kiosk.android.network.ParseServices
import net.solnorix.kiosk.android.di.SimpleParseService
import timber.log.Timber
import javax.inject.Inject

/**
 * Default implementation of [LocalDataRepository].
 *
 * It manages the local marking (`RegisterEntity`) database: uploading pending markings,
 * verifying already-sent markings against the backend by file hash and cleaning up
 * old local records.
 *
 * @property registerDao the local marking database.
 * @property configurationData source of object and device identifiers.
 * @property parseServices remote upload endpoint.
 * @property apiExtService remote endpoint used to check photo hashes against the backend.
 * @property locationDataSource supplies the current location for markings synced by token.
 * @property preferences key-value storage.
 * @property registerWorkerDispatcher schedules the background register worker.
 * @property appConfigRepository app configuration values.
 */
class DefaultLocalDataRepository @Inject constructor(
    private val registerDao: RegisterDao,
    private val configurationData: ConfigurationData,
    @SimpleParseService private val parseServices: ParseServices,
    private val apiExtService: ApiExtService,
    private val locationDataSource: LocationDataSource,
    private val preferences: SharedPreferences,
    private val registerWorkerDispatcher: RegisterWorkerDispatcher,
    private val appConfigRepository: AppConfigRepository
) : LocalDataRepository {

    /**
     * Uploads the pending markings, verifies the already-sent ones against the backend,
     * deletes local records older than the configured retention period and finally
     * schedules the register worker via [RegisterWorkerDispatcher.dispatch].
     */
    override suspend fun syncLocalData() {
        withContext(Dispatchers.IO) {
            // The first pass settles markings flagged as sent in an earlier sync.
            sentMarkingWithSentToServer()
            // Only the first page (25 rows) of unsent markings is uploaded per sync.
            sentRequestMarking(getMarkings(page = 1, sentToServer = false, savedInServer = null))
            delay(Constant.Sync.MEDIUM_INTERVAL)
            // The second pass, 15 seconds later, checks the markings that the upload just above
            // has flagged as sent.
            sentMarkingWithSentToServer()
            appConfigRepository.getConfigByName(Constant.AppConfigKeys.APP_LOCAL_CHECK_DELETE_INTERVAL_DAYS.name)?.let { config ->
                try {
                    config.value?.let { value ->
                        val minutes = value.toLong() * 24 * 60
                        // Days are converted to seconds, e.g. 2 days -> 2880 minutes -> 172800. A
                        // non-numeric value throws and is logged below. A null value skips
                        // deletion.
                        val time = minutes * 60
                        registerDao.deleteMarkingsAvailable(time)
                    }
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
            }
            delay(Constant.Sync.SYNC_INTERVAL)
            registerWorkerDispatcher.dispatch()
        }
    }

    /**
     * Checks the hash of every marking already sent to the server against the backend and
     * removes the ones that are stored server-side, and the sent token markings, which have no
     * photo to check; the remaining markings are uploaded again.
     */
    private suspend fun sentMarkingWithSentToServer() {

        val listOfEntities = getMarkings(page = 1, sentToServer = true, savedInServer = null)

        val listOfFileHash = listOfEntities.map { item ->
            RepositoryUtil.hashString("SHA-256", item.photoBase64)
        }

        val responseListOfFileHash = checkImageHash(listOfFileHash)

        // A hash counts as saved only if the backend returned a non-empty id for it and it is one
        // of the hashes just sent.
        val listOfSavedFileHash = responseListOfFileHash.filter { fileHashStatus ->
            !(fileHashStatus.id.isNullOrEmpty()) && listOfFileHash.contains(fileHashStatus.fileHash)
        }.map { it.fileHash }

        // Markings with identical photos share a hash, so all copies are deleted together.
        listOfEntities.filter { item ->
            item.photoBase64.isEmpty() || RepositoryUtil.hashString("SHA-256", item.photoBase64) in listOfSavedFileHash
        }.forEach { item ->
            registerDao.delete(item)
        }

        // Everything not confirmed is uploaded again. If the hash check failed, the response list
        // is empty, so every marking here is re-sent.
        sentRequestMarking(listOfEntities.filter { item ->
            item.photoBase64.isNotEmpty() && RepositoryUtil.hashString("SHA-256", item.photoBase64) !in (listOfSavedFileHash)
        })

    }

    /**
     * Builds and uploads a point-registration request for each marking. Markings whose
     * request cannot be built are skipped; an accepted upload flags the marking as sent.
     * On an upload failure the sync waits, schedules the register worker and stops.
     */
    private suspend fun sentRequestMarking(markings: List<RegisterEntity>) {
        // Read once before the loop, so every request built in this call carries the same
        // submission number.
        val savingMarkingsCount = getSavingMarkingsCount()
        markings.forEach { item ->
            // Any failure for this marking is swallowed and the next one is processed.
            runCatching {
                val deviceInfoValue = appConfigRepository.getConfigByName(Constant.APP_DEVICE_INFO)?.value
                val deviceInfo = deviceInfoValue?.let { GsonUtils.fromJSON<HeartBeatResponse>(it) }
                val device = deviceInfo?.data?.device
                val objectId = configurationData.objectId
                val deviceId = configurationData.deviceObjectId
                val createdAt = item.createdAt

                // Markings without a photo go by token and use the device's current location, not
                // the stored one.
                val request = if (item.photoBase64.isNotEmpty()) {
                    RepositoryUtil.makePointRegistrationRequest(
                        photoBase64 = item.photoBase64,
                        organizationId = item.organizationId,
                        webSocketDynamicObjectId = item.place ?: configurationData.dynamicObjectId,
                        webSocketPlaceObjectId = item.sessionPlace ?: configurationData.webSocketPlaceObjectId,
                        location = Gson().fromJson(item.location, Location::class.java),
                        objectId = objectId,
                        deviceId = deviceId,
                        offlineCheck = true,
                        createdAt = createdAt,
                        pendingCheckToSync = savingMarkingsCount,
                        device = device,
                        syncType = SyncType.autoSync
                    )
                } else {
                    val token = item.token
                    val organizationId = item.organizationId
                    val place = item.place ?: configurationData.dynamicObjectId
                    val sessionPlace = item.sessionPlace ?: configurationData.webSocketPlaceObjectId
                    val location = locationDataSource.getCurrentLocation()

                    RepositoryUtil.makePointRegistrationByTokenRequest(
                        token = token,
                        organizationId = organizationId,
                        webSocketDynamicObjectId = place,
                        webSocketPlaceObjectId = sessionPlace,
                        location = location,
                        objectId = objectId,
                        deviceId = deviceId,
                        offlineCheck = true,
                        createdAt = createdAt,
                        pendingCheckToSync = savingMarkingsCount,
                        device = device,
                        syncType = SyncType.autoSync
                    )
                }

                // Upload; a rejected or failed upload stops the whole sync after scheduling a retry.
                try {
                    val response = parseServices.uploadPhoto(request)

                    val data = response.body()
                    val code = data?.code

                    // A missing body or missing code counts as accepted; only a non-null code
                    // outside 10000..10040 (inclusive) is treated as a rejection.
                    if (data != null && code != null && (code < 10000 || code > 10040)) {
                        throw RepositoryUtil.makePointRegistrationFailException(data)
                    }
                    // savedInServer stays false. The hash check in sentMarkingWithSentToServer
                    // later deletes the record once the backend confirms it.
                    registerDao.update(item.copy(sentToServer = true, savedInServer = false))
                    delay(Constant.Sync.MINIMUM_INTERVAL)
                } catch (e: Throwable) {
                    Timber.d(e)
                    delay(Constant.Sync.SYNC_INTERVAL)
                    registerWorkerDispatcher.dispatch()
                    // This returns from sentRequestMarking only, so the remaining markings stay
                    // unsent and the 5-second pause below is skipped. syncLocalData carries on and
                    // dispatches the worker again at its end.
                    return
                }
            }
        }
        delay(Constant.Sync.SHORT_INTERVAL)
    }

    override suspend fun getPendingMarkings(page: Int): List<RegisterEntity> {
        // Pages are 1-based with 25 rows each: page 1 -> offset 0, page 3 -> offset 50.
        return registerDao.getPendingMarkings(
            configurationData.organizationId,
            25,
            ((page - 1) * 25)
        )
    }

    override suspend fun getSavingMarkingsCount(): Int {
        return registerDao.getSavingMarkingsCount(configurationData.organizationId)
    }

    override suspend fun getMarkings(page: Int, sentToServer: Boolean?, savedInServer: Boolean?): List<RegisterEntity> {
        val offset = ((page - 1) * 25)
        val limit = 25

        return when {
            // Filter order matters: both flags, then either flag alone, else every record.
            sentToServer != null && savedInServer != null -> {
                registerDao.getByStatus(if (sentToServer) 1 else 0,  if (savedInServer) 1 else 0, limit, offset)
            }
            sentToServer != null -> {
                registerDao.getBySendToServerWithLimit(if (sentToServer) 1 else 0, limit, offset)
            }
            savedInServer != null -> {
                registerDao.getBySaveToServerWithLimit(if (savedInServer) 1 else 0, limit, offset)
            }
            else -> {
                registerDao.getAll(limit, offset)
            }
        }
    }

    override suspend fun deleteMarking(marking: RegisterEntity) {
        registerDao.delete(marking)
    }

    override suspend fun checkImageHash(hashes: List<String>): List<FileHashStatusModel> {
        // An empty list skips the network call.
        if (hashes.isEmpty()) return emptyList()
        return try {
            val response = apiExtService.checkHashImage(
                CheckHashRequest(
                    fileHash = hashes,
                    newJSONFormat = true
                ),
            )
            response.data.map { item ->
                item.toDomainModel()
            }
        } catch (exception: Throwable) {
            // Any failure yields an empty list, which callers read as "nothing confirmed".
            emptyList()
        }
    }

    override suspend fun getTotalLocalMarkingsCount(): Int {
        return registerDao.getLocalMarkingsCount()
    }
}
