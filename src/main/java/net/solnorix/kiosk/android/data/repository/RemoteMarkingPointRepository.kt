/*
 * Sends a kiosk marking, either a Base64 photo or a token, to the server through
 * parseServices.uploadPhoto and keeps local RegisterEntity rows in RegisterDao in step with the
 * outcome. The request is built from configuration ids, the current location, device data parsed
 * from the stored device-info config and the count of pending markings. The HTTP code and the
 * body's code decide whether the call succeeded. When hash checking is on, apiExtService is then
 * asked whether the image actually arrived. On failure, the catch stage stores an unsent copy or
 * updates the stored row by uid, then rethrows.
 */
package net.solnorix.kiosk.android.data.repository

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import net.solnorix.kiosk.android.common.Constant
import net.solnorix.kiosk.android.common.DateUtil
import net.solnorix.kiosk.android.common.GsonUtils
import net.solnorix.kiosk.android.common.SyncType
import net.solnorix.kiosk.android.common.extension.flowWithDomainException
import net.solnorix.kiosk.android.common.repository.RepositoryUtil
import net.solnorix.kiosk.android.data.database.RegisterDao
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.data.datasource.LocationDataSource
import net.solnorix.kiosk.android.data.dto.parse.CheckHashRequest
import net.solnorix.kiosk.android.data.dto.parse.HeartBeatResponse
import net.solnorix.kiosk.android.data.dto.parse.MarkingResponse
import net.solnorix.kiosk.android.data.dto.parse.markingpoint.PointRegistrationRequest
import net.solnorix.kiosk.android.data.mapper.toDomainModel
import net.solnorix.kiosk.android.data.mapper.toRecordDetailEntity
import net.solnorix.kiosk.android.domain.entity.FileHashStatusModel
import net.solnorix.kiosk.android.domain.entity.RecordDetail
import net.solnorix.kiosk.android.domain.exception.PointRegistrationFailException
import net.solnorix.kiosk.android.domain.exception.RegistrationFailureException
import net.solnorix.kiosk.android.domain.repository.AppConfigRepository
import net.solnorix.kiosk.android.domain.repository.LocalDataRepository
import net.solnorix.kiosk.android.domain.repository.MarkingPointRepository
import net.solnorix.kiosk.android.network.ApiExtService
import net.solnorix.kiosk.android.network.ParseServices
import net.solnorix.kiosk.android.di.SimpleParseService

/**
 * Implements MarkingPointRepository on top of the Parse upload endpoint, the extra hash-check API
 * and the Room-style RegisterDao.
 */
class RemoteMarkingPointRepository @Inject constructor(
    @SimpleParseService private val parseServices: ParseServices,
    private val apiExtService: ApiExtService,
    private val configurationData: ConfigurationData,
    private val registerDao: RegisterDao,
    private val locationDataSource: LocationDataSource,
    private val appConfigRepository: AppConfigRepository,
) : MarkingPointRepository {

    /**
     * Field-injected, so it is set after construction; it is read at the start of every full
     * markingPoint call, and a lateinit read before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var defaultLocalDataRepository:LocalDataRepository

    /**
     * Online photo marking: offlineCheck is false and the sync type is onlineSync, and arguments
     * not passed take their defaults.
     */
    override suspend fun markingPoint(photoBase64: String?, mustVerifyHash:Boolean): Flow<RecordDetail> =
        markingPoint(photoBase64, offlineCheck = false, mustVerifyHash = mustVerifyHash, syncType = SyncType.onlineSync)

    /**
     * Token-only marking; hash verification is off because there is no image to hash.
     */
    override suspend fun markingPointByToken(token: String): Flow<RecordDetail> =
        markingPoint(token = token, offlineCheck = false, mustVerifyHash = false, syncType = SyncType.onlineSync)

    override suspend fun markingPoint(
        photoBase64: String?,
        token: String?,
        place: String?,
        sessionPlace: String?,
        createdAt: String?,
        offlineCheck: Boolean,
        uid: Int?,
        mustVerifyHash: Boolean,
        syncType: SyncType
    ): Flow<RecordDetail> {
        // Only the success path assigns this row, which is then handed to makeResponse; the token
        // and offline paths leave it null.
        var marking: RegisterEntity? = null
        // These reads run when markingPoint is called, not when the returned flow is collected.
        val savingMarkings = defaultLocalDataRepository.getSavingMarkingsCount()
        // Device data comes from the JSON stored under APP_DEVICE_INFO; without that entry, device
        // is null in the request.
        val entity = appConfigRepository.getConfigByName(Constant.APP_DEVICE_INFO)
        val heartBeatResponse =
            entity?.value?.let {
                GsonUtils.fromJson(it, HeartBeatResponse::class.java)
            }
        // Shared by the flow body and the catch stage, so the catch stage knows which server code
        // failed; it stays 0 for network errors and for failures that carry no body code.
        var statusCode = 0
        return flowWithDomainException {
            val orgId = configurationData.organizationId
            // Explicit place ids, as passed for offline resends, win over the ids in the current
            // configuration.
            val placeId = place ?: configurationData.dynamicObjectId
            val sessionPlaceId = sessionPlace ?: configurationData.webSocketPlaceObjectId
            val locationInfo = locationDataSource.getCurrentLocation()
            val objectId = configurationData.objectId
            val deviceObjectId = configurationData.deviceObjectId
            // A null createdAt is sent as an empty string.
            val dateTime = createdAt ?: ""
            val device = heartBeatResponse?.data?.device

            // A null or empty photo selects the token request; for example photoBase64 = "" with
            // token = "abc" builds a token request, and a missing token is sent as "".
            val registrationRequest: PointRegistrationRequest =
                if (!photoBase64.isNullOrEmpty()) {
                    RepositoryUtil.makePointRegistrationRequest(
                        photoBase64,
                        orgId,
                        placeId,
                        sessionPlaceId,
                        locationInfo,
                        objectId,
                        deviceObjectId,
                        offlineCheck,
                        dateTime,
                        savingMarkings,
                        device,
                        syncType
                    )
                } else {
                    RepositoryUtil.makePointRegistrationByTokenRequest(
                        token ?: "",
                        orgId,
                        placeId,
                        sessionPlaceId,
                        locationInfo,
                        objectId,
                        deviceObjectId,
                        offlineCheck,
                        dateTime,
                        savingMarkings,
                        device,
                        syncType
                    )
                }

            val responseBody = parseServices.uploadPhoto(registrationRequest)
            // A rejected session at HTTP level records the code, so the catch stage can act on it,
            // then fails.
            if (responseBody.code() == Constant.MarkingPointCodes.INVALID_SESSION) {
                statusCode = responseBody.code()
                throw PointRegistrationFailException(responseBody.code(), "invalidSession")
            }
            val responseError = responseBody.body()
            val errorBody = responseBody.errorBody()
            // A body without a code counts as acceptance unless an error body exists or the HTTP
            // code is UNAUTHORIZED. That exception carries INVALID_SESSION, but statusCode stays
            // 0.
            if (responseError?.code == null) {
                if (errorBody != null || responseBody.code() == Constant.MarkingPointCodes.UNAUTHORIZED) {
                    throw PointRegistrationFailException(Constant.MarkingPointCodes.INVALID_SESSION, "invalidSession")
                }
                if (mustVerifyHash) {
                    // Give the server time to store the image before checking its hash
                    delay(Constant.Sync.MEDIUM_INTERVAL)
                    photoBase64?.let { image->
                        val hash = RepositoryUtil.hashString("SHA-256", image)

                        val hashStatus = checkImageHash(listOf(hash))
                            .takeWhile { !it.id.isNullOrEmpty() && it.fileHash == hash }
                        // An offline resend deletes its stored row only when the server confirms
                        // the image; otherwise the row stays for another attempt.
                        if (offlineCheck) {
                            val exito: Boolean = hashStatus.isNotEmpty()
                            if (uid != null && exito) {
                                registerDao.deleteMarkingById(uid)
                            }
                        } else {
                            // An online send stores the photo as sent, with savedInServer set to
                            // the result of the hash check.
                            marking = saveDataInLocal(image, true, hashStatus.isNotEmpty())
                        }
                    }
                } else if (!offlineCheck) {
                    // Without hash checking, a successful online photo is stored as sent but not
                    // confirmed saved.
                    if (photoBase64 != null) {
                        marking = saveDataInLocal(
                            photoBase64,
                            sentToServer = true,
                            savedInServer = false
                        )
                    }
                } else if (uid != null) {
                    // A successful offline resend without hash checking marks its row as sent (1)
                    // and not confirmed (0).
                    registerDao.updateStateMarking(uid, 1, 0)
                }
            } else {
                // The non-null check above makes the forced unwrap hold.
                statusCode = responseError.code!!
                // Codes outside 10000..10040 are treated as an invalid session
                if (statusCode in 10000..10040) {
                    // Both branches end in a throw; a resend first marks its row, for example code
                    // 10020 with uid 5 sets row 5 to (1, 0) before failing.
                    if (uid != null) {
                        registerDao.updateStateMarking(uid, 1, 0)
                    } else {
                        throw RepositoryUtil.makePointRegistrationFailException(responseError)
                    }
                    throw RepositoryUtil.makePointRegistrationFailException(responseError)
                } else {
                    throw PointRegistrationFailException(responseBody.code(), "invalidSession")
                }
            }

            // A token-only marking that reached this point is stored with null state flags; a
            // marking with a photo skips this step.
            token?.let { tk ->
                if (photoBase64 == null) {
                    saveDataInLocalToken(tk)
                }
            }

            // Emits a single RecordDetail; if the response body is null, the flow completes
            // without emitting.
            responseError?.let { res ->
                emit(makeResponse(res, marking))
            }
        }.catch { exception ->
            when {
                // When an online attempt fails, a copy is kept with sentToServer = false for later
                // sending.
                !offlineCheck -> {
                    // In-range server codes and other failures both keep an unsent copy of the
                    // photo or token; only in-range codes may also update the row given by uid.
                    when {
                        statusCode in 10000..10040 -> {
                            if (photoBase64 != null) {
                                // The uid row is marked sent only when the message is not one of
                                // the session or connection markers listed in hasErrorRequest.
                                if (!hasErrorRequest(exception.message ?: "")) {
                                    uid?.let { registerDao.updateStateMarking(it, 1, 0) }
                                }
                                saveDataInLocal(
                                    photoBase64,
                                    sentToServer = false,
                                    savedInServer = false
                                )
                            } else if (token != null) {
                                saveDataInLocalToken(token, sentToServer = false)
                            }
                        }

                        photoBase64 != null -> {
                            saveDataInLocal(photoBase64, sentToServer = false, savedInServer = false)
                        }

                        token != null -> {
                            saveDataInLocalToken(token, sentToServer = false)
                        }
                    }
                }

                // For offline resends, only in-range server codes touch the stored row; other
                // failures leave it unchanged.
                statusCode in 10000..10040 -> {
                    uid?.let { registerDao.updateStateMarking(it, 1, 0) }
                }
            }
            // Registration failures are rethrown unchanged; any other exception is wrapped in
            // RegistrationFailureException with the same message and cause.
            when (exception) {
                is PointRegistrationFailException -> {
                    when (statusCode) {
                        // For codes 10020 and 10019 the uid row is marked (1, 0) again before
                        // rethrowing.
                        10020, 10019 -> {
                            uid?.let {
                                registerDao.updateStateMarking(it, 1, 0)
                            }
                            throw exception
                        }
                        else ->     throw exception
                    }
                }

                else -> {
                    throw RegistrationFailureException(exception.message, exception.cause)
                }
            }
        }
    }

    /**
     * True for messages that denote a lost session or connection, including the "invalidSession"
     * message that the flow above throws.
     */
    private fun hasErrorRequest(message: String): Boolean {
        return when (message) {
            "invalidSession" -> true
            "timeout" -> true
            "noConnect" -> true
            else -> false
        }
    }

    override suspend fun updateMarking(marking: RegisterEntity) {
        registerDao.update(marking)
    }

    /**
     * Unlike the other DAO wrappers, which run on the caller's context, this one switches to the
     * IO dispatcher.
     */
    override suspend fun updateStateMarking(uid: Int, sentToServer: Int, savedInServer: Int) {
        withContext(Dispatchers.IO) {
            registerDao.updateStateMarking(uid, sentToServer, savedInServer)
        }
    }

    /**
     * An empty hash list returns an empty result without a network call; otherwise each returned
     * item is mapped to a domain model in response order.
     */
    override suspend fun checkImageHash(hashes: List<String>): List<FileHashStatusModel> {
        if (hashes.isNotEmpty()) {
            val hashRequest = CheckHashRequest(hashes, newJSONFormat = true)
            val hashResponse = apiExtService.checkHashImage(hashRequest)
            return hashResponse.data.map { item ->
                item.toDomainModel()
            }
        } else {
            return emptyList()
        }
    }

    override suspend fun deleteMarkingById(uid: Int): Boolean {
        // False when no row had that uid, since zero rows were deleted.
        val deletedRows = registerDao.deleteMarkingById(uid)
        return deletedRows >= 1
    }

    /**
     * The nullable uid goes straight to the DAO.
     */
    override suspend fun getMarkingById(uid: Int?): RegisterEntity? = registerDao.getMarkingById(uid)

    override suspend fun deleteMarking(marking: RegisterEntity) {
        registerDao.delete(marking)
    }

    /**
     * Builds a photo marking from the current configuration, the current time and the current
     * location serialized with Gson. It inserts the row and returns what getLastMarking yields
     * right afterwards.
     */
    private suspend fun saveDataInLocal(
        photoBase64: String,
        sentToServer: Boolean,
        savedInServer: Boolean
    ): RegisterEntity? {
        val webSocketPlaceId = configurationData.webSocketPlaceObjectId
        val placeId = configurationData.dynamicObjectId
        val objectId = configurationData.objectId
        val organizationId = configurationData.organizationId
        val dateTime = DateUtil.getDateTime()
        val location = Gson().toJson(locationDataSource.getCurrentLocation())

        val localMarking = RegisterEntity(
            userId = objectId,
            type = "Pointer",
            className = "DynamicUser",
            photoBase64 = photoBase64,
            organizationId = organizationId,
            token = "",
            location = location,
            createdAt = dateTime,
            sessionPlace = if (webSocketPlaceId.isEmpty()) null else webSocketPlaceId,
            place = if (placeId.isEmpty()) null else placeId,
            sentToServer = sentToServer,
            savedInServer = savedInServer,
        )
        registerDao.insert(localMarking)
        return registerDao.getLastMarking()
    }

    /**
     * Stores the token with an empty photo. A failed upload passes sentToServer = false, which
     * sets both flags to false so the sync sends it again; a successful one leaves them null.
     */
    private suspend fun saveDataInLocalToken(token: String, sentToServer: Boolean? = null) {
        val webSocketPlaceId = configurationData.webSocketPlaceObjectId
        val placeId = configurationData.dynamicObjectId
        val objectId = configurationData.objectId
        val organizationId = configurationData.organizationId
        val dateTime = DateUtil.getDateTime()
        val location = Gson().toJson(locationDataSource.getCurrentLocation())

        val localMarking = RegisterEntity(
            userId = objectId,
            type = "Pointer",
            className = "DynamicUser",
            photoBase64 = "",
            organizationId = organizationId,
            token = token,
            location = location,
            createdAt = dateTime,
            sessionPlace = if (webSocketPlaceId.isEmpty()) null else webSocketPlaceId,
            place = if (placeId.isEmpty()) null else placeId,
            sentToServer = sentToServer,
            savedInServer = sentToServer,
        )
        registerDao.insert(localMarking)
    }

    /**
     * Attaches the locally stored row, which may be null, to the mapped server response.
     */
    private fun makeResponse(
        response: MarkingResponse,
        marking: RegisterEntity?,
    ): RecordDetail = response.toRecordDetailEntity(marking)
}
