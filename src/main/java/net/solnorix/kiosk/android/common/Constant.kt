/*
 * Holds the app's shared constants, grouped into nested objects and enums. They cover preference
 * file names, date patterns, bundle keys, marking result codes, request body names, sync timings,
 * marking statuses, config keys with defaults, camera choices and error texts. Every member is a
 * compile-time constant or an enum entry, so nothing here keeps state or needs calls in any order.
 */
package net.solnorix.kiosk.android.common

object Constant {

    const val APP_DEVICE_INFO = "APP_DEVICE_INFO"

    object Pref {
        const val PREF_DATA_LOCAL = "local_data"
        const val PREF_WEB_SOCKET = "web_socket_local_data"
    }

    object DateFormat {
        const val FORMAT_1 = "yyyy-MM-dd HH:mm:ss"
        /**
         * FORMAT_2 has no zone part; DateUtil.getDateTime writes the time in this pattern and then
         * appends "Z" itself.
         */
        const val FORMAT_2 = "yyyy-MM-dd'T'HH:mm:ss.SSS"
        const val FORMAT_HOUR_AM_PM = "hh:mm a"
    }

    object Bundle {
        const val FULL_NAME = "full_name"
        const val PHOTO_PATH = "photo_path"
        const val OBJECT_ID = "object_id"
        const val QR_TOKEN: String = "qr_token"
    }

    /**
     * These are Int codes. The 100xx group stays below KNOWN_ERROR_MAX, while INVALID_SESSION
     * (209) and UNAUTHORIZED (401) lie outside that range.
     */
    object MarkingPointCodes {
        const val NO_ASSIGNMENT_NO_REGISTERED = 10000
        const val NO_FACE_DETECTED = 10001
        const val NO_MATCH = 10002
        const val MULTIPLE_FACES = 10003
        const val SPOOF = 10004
        const val FACE_COVERED = 10005
        const val ASSIGNMENT_LOCKED_BUT_LOGIN_IS_OPEN = 10006
        const val LOGIN_IN_DEVICE_IS_LOCKED_TO_PERSON = 10014
        const val INVALID_PERSON_TOKEN = 10015
        const val PERSON_PERMANENTLY_SUSPENDED = 10016
        const val GEOFENCING_MISSING_DEVICE_LOCATION = 10017
        const val GEOFENCING_MISSING_ACCEPTED_PLACES_TO_COMPARE = 10018
        const val GEOFENCING_OUT_OF_AREA = 10019
        const val DUPLICATED_IMAGE_V2 = 10019
        const val DUPLICATED_IMAGE = 10020

        const val KNOWN_ERROR_MAX = 10040

        const val INVALID_SESSION = 209

        const val UNAUTHORIZED = 401
    }

    object ServiceHeaders {
        const val APPLICATION_ID = "YOUR_APPLICATION_ID"
        const val JAVASCRIPT_KEY = "YOUR_JAVASCRIPT_KEY"
    }

    object BodyRequest {
        const val OS = "Android"
        const val DEVICE = "Device"
        const val TYPE_POINTER = "Pointer"
        const val TYPE_DATE = "Date"
        const val _USER = "_User"
        const val OBJECT_ID = "0Ofh89hFyC"
        const val CLASS_NAME_DYNAMIC_USER = "DynamicUser"
        const val CLASS_NAME_ORGANIZATION = "Organization"
        const val CLASS_NAME_PLACE = "Place"
    }

    object RequestType {
        const val GET = "GET"
        const val PUT = "PUT"
    }

    /**
     * The values rise from MINIMUM_INTERVAL to SYNC_INTERVAL, which is 300 times MINIMUM_INTERVAL
     * (300000 / 1000). MAXIMUM_MARKINGS_SENT_TO_SERVER is a count, not a time.
     */
    object Sync {
        const val MINIMUM_INTERVAL = 1000L
        const val TINY_INTERVAL = 3000L
        const val SHORT_INTERVAL = 5000L
        const val MEDIUM_INTERVAL = 15000L
        const val SYNC_INTERVAL = 300000L
        const val MAXIMUM_MARKINGS_SENT_TO_SERVER = 25
    }

    /**
     * Each entry carries Spanish display text in value. Entry names and texts differ, so looking
     * an entry up by name and looking it up by value are not interchangeable.
     */
    enum class StatusMarking(val value: String) {
        SAVED("Marcación Guardada"),
        PENDING_TO_CONFIRM("Pendiente por Verificar"),
        SUCCESS("Marcación Exitosa"),
        FAILED("Error")
    }

    /**
     * Each entry pairs a key with a Long default read through defaultValue; for example,
     * APP_LOCAL_CHECK_MAX_QUANTITY.defaultValue is 7000.
     */
    enum class AppConfigKeys(val defaultValue: Long) {
        APP_LOCAL_CHECK_DELETE_INTERVAL_DAYS(35L),
        APP_LOCAL_CHECK_MAX_QUANTITY(7000L),
        MINIMUM_MARKINGS_PROCESSED(500L)
    }

    /**
     * These are lowerCamelCase key strings, distinct from the UPPER_CASE constant names that hold
     * them.
     */
    object AppConfigParams {
        const val APP_CHECK_CAMERA_SELECTION = "appCheckCameraSelection"
        const val APP_CHECK_CAMERA_SELECTION_ENABLED = "appCheckCameraSelectionButtonEnabled"
        const val APP_TIME_CHECK_URL = "appTimeCheckURL"
        const val APP_TIME_CHECK_PERSONS_REGISTERED_URL = "appTimeCheckPersonsRegisteredURL"
        const val APP_TIME_CHECK_FILE_HASH_VALIDATION_URL = "appTimeCheckFileHashValidationURL"
        const val APP_TIME_CHECK_FACE_REGISTRATION_URL = "appTimeCheckFaceRegistrationURL"
    }

    /**
     * Lookups by value must use the lowercase strings "back" and "front", not the entry names.
     */
    enum class CameraSelection(val value: String) {
        BACK("back"),
        FRONT("front")
    }

    object ErrorRequest {
        const val TIMEOUT = "timeout"
        const val INVALID_SESSION = "invalidSession"
        const val NO_CONNECT = "noConnect"
    }

    /**
     * These are Spanish, user-facing login messages.
     */
    object ErrorLogin {
        const val SHOULD_LOGIN_KIOSK = "Debe iniciar sesión con modo Kiosco"
        const val ERROR_LOGIN_KIOSK =
            "La cuenta no tiene registrado un lugar para realizar login desde Kiosco"
    }
}
