/*
 * Builds the request objects for registering a check, either with a photo or with a token, and
 * turns a failed marking response into an exception. Both builders follow the same steps. They
 * read the device's UTC offset, take the check time from DateUtil when online or from createdAt
 * when offline, and turn that moment into a whole-day fromAt/toAt window formatted in UTC. They
 * then fill the request with pointers to the user and places. The photo variant also uses
 * hashString to fingerprint the image so that the server can match it.
 */
package net.solnorix.kiosk.android.common.repository

import android.location.Location
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import net.solnorix.kiosk.android.common.DateUtil
import net.solnorix.kiosk.android.common.SyncType
import net.solnorix.kiosk.android.data.dto.LocationDto
import net.solnorix.kiosk.android.data.dto.parse.DeviceDataResponse
import net.solnorix.kiosk.android.data.dto.parse.GenericObject
import net.solnorix.kiosk.android.data.dto.parse.MarkingResponse
import net.solnorix.kiosk.android.data.dto.parse.markingpoint.PointRegistrationRequest
import net.solnorix.kiosk.android.domain.exception.PointRegistrationFailException

object RepositoryUtil {

    /**
     * Digest name passed to MessageDigest when the photo builder computes fileHash.
     */
    const val HASH_ALGORITHM = "SHA-256"

    fun makePointRegistrationRequest(
        photoBase64: String,
        organizationId: String,
        webSocketDynamicObjectId: String,
        webSocketPlaceObjectId: String,
        location: Location?,
        objectId: String,
        deviceId: String,
        offlineCheck: Boolean,
        createdAt: String = "",
        pendingCheckToSync: Int,
        device: DeviceDataResponse?,
        syncType: SyncType
    ): PointRegistrationRequest {
        // Whole hours east of UTC, from the "Z" pattern. "-0500" parses to -500, and -500 / 100
        // gives -5. "+0530" gives 530 / 100 = 5, because integer division drops the minutes. If
        // formatting or parsing fails, the offset stays 0.
        var utcOffset = 0
        try {
            utcOffset =
                SimpleDateFormat("Z", Locale.getDefault()).format(System.currentTimeMillis())
                    .toInt() / 100
        } catch (e: Exception) {
            // pass
        }

        val locationDataDto = location?.let {
            LocationDto(
                latitude = it.latitude,
                longitude = it.longitude
            )
        }

        // Online checks are stamped with the current time. Offline checks reuse the time saved
        // when they were captured, so the day window below belongs to the original check.
        val currentDateTime = if (!offlineCheck) DateUtil.dateTime else createdAt

        // The pattern ends in a literal 'Z', and the zone is set to UTC, so strings are read and
        // written as UTC times.
        val dateFormatUtc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            this.timeZone = TimeZone.getTimeZone("UTC")
        }

        val fromDate = Calendar.getInstance()
        // If the string does not match the pattern, parse throws and the catch leaves the calendar
        // at the current device time. A null result hits !! and is handled the same way.
        try {
            fromDate.time = dateFormatUtc.parse(currentDateTime)!!
        } catch (exception: Exception) {
            // pass
        }
        // These fields are set in the device's default zone, not UTC. An instant of 15:00 UTC on a
        // device at UTC-5 is 10:00 local. Moving it to 00:00:01 local makes fromAt read 05:00:01
        // UTC.
        fromDate.set(Calendar.HOUR_OF_DAY, 0)
        fromDate.set(Calendar.MINUTE, 0)
        fromDate.set(Calendar.SECOND, 1)
        fromDate.set(Calendar.MILLISECOND, 0)

        val toDate = Calendar.getInstance()
        try {
            toDate.time = dateFormatUtc.parse(currentDateTime)!!
        } catch (exception: Exception) {
            // pass
        }
        // This uses the same day as fromDate, moved to 23:59:59 local, so toAt closes the window
        // at the end of that local day.
        toDate.set(Calendar.HOUR_OF_DAY, 23)
        toDate.set(Calendar.MINUTE, 59)
        toDate.set(Calendar.SECOND, 59)
        toDate.set(Calendar.MILLISECOND, 0)

        val startRangeHourAt = dateFormatUtc.format(fromDate.time)
        val endRangeHourAt = dateFormatUtc.format(toDate.time)

        // A blank place id sends no sessionPlace. checkAt repeats the choice made for
        // currentDateTime.
        return PointRegistrationRequest(
            place = GenericObject("Pointer", "DynamicUser", webSocketDynamicObjectId),
            sessionPlace = if (webSocketPlaceObjectId.isBlank()) null else GenericObject(
                "Pointer",
                "Place",
                webSocketPlaceObjectId
            ),
            base64 = photoBase64,
            fileHash = hashString(HASH_ALGORITHM, photoBase64),
            checkAt = if (!offlineCheck) DateUtil.dateTime else createdAt,
            organizationId = organizationId,
            location = locationDataDto,
            token = null,
            user = GenericObject("Pointer", "_User", objectId),
            device = device,
            utcOffset = utcOffset,
            offlineCheck = offlineCheck,
            fromAt = startRangeHourAt,
            toAt = endRangeHourAt,
            pendingCheckToSync = if (pendingCheckToSync > 0 && offlineCheck) {
                // An offline check counts itself in the pending total, so 3 is sent as 2. An
                // online check, or a count of 0, is sent unchanged.
                pendingCheckToSync - 1
            } else {
                pendingCheckToSync
            },
            lastResponseCodes = true,
            os = device?.os,
            version = device?.version,
            statusStr = syncType.name
        )
    }

    /**
     * This builds the same request as the photo variant, but it sends the token in place of an
     * image. Because there is no image, base64 and fileHash are null.
     */
    fun makePointRegistrationByTokenRequest(
        token: String,
        organizationId: String,
        webSocketDynamicObjectId: String,
        webSocketPlaceObjectId: String,
        location: Location?,
        objectId: String,
        deviceId: String,
        offlineCheck: Boolean,
        createdAt: String = "",
        pendingCheckToSync: Int,
        device: DeviceDataResponse?,
        syncType: SyncType
    ): PointRegistrationRequest {
        // These steps match the photo builder, so the offset, the check time and the day window
        // come out the same for equal inputs.
        var utcOffset = 0
        try {
            utcOffset =
                SimpleDateFormat("Z", Locale.getDefault()).format(System.currentTimeMillis())
                    .toInt() / 100
        } catch (e: Exception) {
            // pass
        }

        val locationDataDto = location?.let {
            LocationDto(
                latitude = it.latitude,
                longitude = it.longitude
            )
        }

        val currentDateTime = if (!offlineCheck) DateUtil.dateTime else createdAt

        val dateFormatUtc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            this.timeZone = TimeZone.getTimeZone("UTC")
        }

        val fromDate = Calendar.getInstance()
        try {
            fromDate.time = dateFormatUtc.parse(currentDateTime)!!
        } catch (exception: Exception) {
            // pass
        }
        fromDate.set(Calendar.HOUR_OF_DAY, 0)
        fromDate.set(Calendar.MINUTE, 0)
        fromDate.set(Calendar.SECOND, 1)
        fromDate.set(Calendar.MILLISECOND, 0)

        val toDate = Calendar.getInstance()
        try {
            toDate.time = dateFormatUtc.parse(currentDateTime)!!
        } catch (exception: Exception) {
            // pass
        }
        toDate.set(Calendar.HOUR_OF_DAY, 23)
        toDate.set(Calendar.MINUTE, 59)
        toDate.set(Calendar.SECOND, 59)
        toDate.set(Calendar.MILLISECOND, 0)

        val startRangeHourAt = dateFormatUtc.format(fromDate.time)
        val endRangeHourAt = dateFormatUtc.format(toDate.time)

        // Only the image fields and the token differ from the photo request.
        return PointRegistrationRequest(
            place = GenericObject("Pointer", "DynamicUser", webSocketDynamicObjectId),
            sessionPlace = if (webSocketPlaceObjectId.isBlank()) null else GenericObject(
                "Pointer",
                "Place",
                webSocketPlaceObjectId
            ),
            base64 = null,
            fileHash = null,
            checkAt = if (!offlineCheck) DateUtil.dateTime else createdAt,
            organizationId = organizationId,
            location = locationDataDto,
            token = token,
            user = GenericObject("Pointer", "_User", objectId),
            device = device,
            utcOffset = utcOffset,
            offlineCheck = offlineCheck,
            fromAt = startRangeHourAt,
            toAt = endRangeHourAt,
            pendingCheckToSync = if (pendingCheckToSync > 0 && offlineCheck) {
                pendingCheckToSync - 1
            } else {
                pendingCheckToSync
            },
            lastResponseCodes = true,
            os = device?.os,
            version = device?.version,
            statusStr = syncType.name
        )
    }

    /**
     * A missing code becomes 0. The Spanish translated description is preferred, then the plain
     * description, and otherwise an empty string.
     */
    fun makePointRegistrationFailException(response: MarkingResponse): PointRegistrationFailException {
        val errorCode = response.code ?: 0
        val errorDescription =
            response.translation?.es?.description ?: response.description ?: ""
        return PointRegistrationFailException(errorCode, errorDescription)
    }

    /**
     * Hashes the string's UTF-8 bytes with the named algorithm and returns uppercase hex with two
     * characters per byte. With SHA-256, that is 64 characters.
     */
    fun hashString(type: String, input: String): String {
        val HEX_CHARS = "0123456789ABCDEF"
        val bytes = MessageDigest
            .getInstance(type)
            .digest(input.toByteArray())
        val result = StringBuilder(bytes.size * 2)

        bytes.forEach {
            val i = it.toInt()
            // The byte is widened to a signed Int, so the masks keep only its two nibbles. The
            // byte 0xFD becomes -3, and -3 shr 4 and 0x0f gives 15, which maps to 'F'. Then -3 and
            // 0x0f gives 13, which maps to 'D'.
            result.append(HEX_CHARS[i shr 4 and 0x0f])
            result.append(HEX_CHARS[i and 0x0f])
        }

        return result.toString()
    }

}
