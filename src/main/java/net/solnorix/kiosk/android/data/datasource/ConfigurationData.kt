/*
 * Stores the kiosk's login state, identifiers, lock PIN and camera choice in two SharedPreferences
 * files: the plain injected one and the one under the WebSocketPreferences qualifier. The auth
 * flag, session token, object and organization IDs, PIN, reset target and camera selector go to
 * the first file. The WebSocket copies of the token and object ID, plus the dynamic, place and
 * device object IDs, go to the second. Each value has a save method and a getter for the same key,
 * and the string getters turn a missing key into an empty string.
 */
package net.solnorix.kiosk.android.data.datasource

import android.content.SharedPreferences

import androidx.core.content.edit

import javax.inject.Inject

import net.solnorix.kiosk.android.di.WebSocketPreferences

class ConfigurationData @Inject constructor(
    private val preferences: SharedPreferences,
    @WebSocketPreferences private val webSocketPreferences: SharedPreferences
) {
    /**
     * Key names used by the save methods and getters below; the pin and deviceToResetPinObjectID
     * keys are written as literal strings instead.
     */
    companion object {
        const val KEY_IS_AUTH = "is_auth"
        const val KEY_SESSION_TOKEN = "session_token"
        const val KEY_OBJECT_ID = "object_id"
        const val KEY_ORGANIZATION_ID = "organization_id"
        const val KEY_SESSION_TOKEN_FOR_WEBSOCKET = "session_token_for_web_socket"
        const val KEY_OBJECT_ID_FOR_WEBSOCKET = "object_id_for_web_socket"
        const val KEY_DYNAMIC_OBJECT_ID = "dynamic_object_id"
        const val KEY_WEBSOCKET_PLACE_OBJECT_ID = "websocket_place_object_id"
        const val KEY_DEVICE_OBJECT_ID = "device_object_id"
        const val KEY_CAMERA_SELECTOR = "camera_selector"
    }

    /**
     * Kept as one comma-joined string, so [1, 2, 3, 4] is saved as "1,2,3,4" and read back by
     * splitting and parsing each part; assigning null removes the key, and the getter then returns
     * null.
     */
    var pin: List<Int>?
        get() = preferences.getString("pin", null)?.split(",")?.map { it.toInt() }
        set(pin) {
        preferences.edit {
            putString("pin", pin?.joinToString(","))
        }
    }

    /**
     * Removes the stored PIN, with the same effect as assigning null to pin.
     */
    fun setUnlockPin() {
        preferences.edit {
            putString("pin", null)
        }
    }

    /**
     * Reads back as an empty string when nothing was saved.
     */
    var deviceToResetPinObjectID: String
        set(objectID) {
        preferences.edit {
            putString("deviceToResetPinObjectID", objectID)
        }
    }

        get() {
        return preferences.getString("deviceToResetPinObjectID", "") ?: ""
    }


    fun setAuthenticate(isAuth: Boolean) {
        preferences.edit {
            putBoolean(KEY_IS_AUTH, isAuth)
        }
    }

    fun isAuthenticate() = preferences.getBoolean(KEY_IS_AUTH, false)

    /**
     * These three save methods use commit = true, so the write reaches disk before they return;
     * the other setters apply asynchronously.
     */
    fun saveSessionToken(token: String) {
        preferences.edit(commit = true) {
            putString(KEY_SESSION_TOKEN, token)
        }
    }

    fun saveObjectId(id: String) {
        preferences.edit(commit = true) {
            putString(KEY_OBJECT_ID, id)
        }
    }

    fun saveOrganizationId(id: String) {
        preferences.edit(commit = true) {
            putString(KEY_ORGANIZATION_ID, id)
        }
    }

    val sessionToken: String get() {
        return preferences.getString(KEY_SESSION_TOKEN, "") ?: ""
    }

    val objectId: String get() {
        return preferences.getString(KEY_OBJECT_ID, "") ?: ""
    }

    val organizationId: String get() {
        return preferences.getString(KEY_ORGANIZATION_ID, "") ?: ""
    }

    /**
     * Empties both the main and the WebSocket preferences, so every getter here falls back to its
     * default afterwards: an empty string, false or null.
     */
    fun clear() {
        preferences.edit {
            clear()
        }
        webSocketPreferences.edit {
            clear()
        }
    }

    fun saveSessionTokenForWebSocket(sessionToken: String) {
        return webSocketPreferences.edit {
            putString(
                KEY_SESSION_TOKEN_FOR_WEBSOCKET,
                sessionToken
            )
        }
    }

    fun saveObjectIdForWebSocket(objectId: String) {
        return webSocketPreferences.edit {
            putString(
                KEY_OBJECT_ID_FOR_WEBSOCKET,
                objectId
            )
        }
    }

    val objectIdForWebSocket get() =
        webSocketPreferences.getString(KEY_OBJECT_ID_FOR_WEBSOCKET, "") ?: ""

    val sessionTokenForWebSocket get() =
        webSocketPreferences.getString(KEY_SESSION_TOKEN_FOR_WEBSOCKET, "") ?: ""

    fun saveDynamicObjectId(objectId: String) {
        webSocketPreferences.edit {
            putString(KEY_DYNAMIC_OBJECT_ID, objectId)
        }
    }

    val dynamicObjectId: String get() =
        webSocketPreferences.getString(KEY_DYNAMIC_OBJECT_ID, "") ?: ""

    fun saveWebSocketPlaceObjectId(objectId: String) {
        webSocketPreferences.edit {
            putString(KEY_WEBSOCKET_PLACE_OBJECT_ID, objectId)
        }
    }

    val webSocketPlaceObjectId: String get() =
        webSocketPreferences.getString(KEY_WEBSOCKET_PLACE_OBJECT_ID, "") ?: ""

    fun saveDeviceObjectId(objectId: String) {
        webSocketPreferences.edit {
            putString(KEY_DEVICE_OBJECT_ID, objectId)
        }
    }

    val deviceObjectId: String get() =
        webSocketPreferences.getString(KEY_DEVICE_OBJECT_ID, "") ?: ""

    fun saveCameraSelector(value: String) {
        preferences.edit {
            putString(KEY_CAMERA_SELECTOR, value)
        }
    }

    /**
     * Returns null rather than an empty string when no selector was saved, unlike the other string
     * getters.
     */
    fun getCameraSelector(): String? =
        preferences.getString(KEY_CAMERA_SELECTOR, null)

}
