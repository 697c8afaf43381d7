/*
 * Suspending device-record calls: saving returns a String, updating sets a label and an optional
 * AppMode, and a PIN can be sent.
 */
package net.solnorix.kiosk.android.domain.repository

import net.solnorix.kiosk.android.data.dto.parse.AppMode

interface RemoteDeviceInfoRepository {
    suspend fun saveDeviceInfo(sessionToken: String, randomCode: String, objectId: String? = null): String
    suspend fun updateDeviceInfo(label: String, appMode: AppMode?)
    suspend fun sendPinAutoGenerateLock(pin: String)
}
