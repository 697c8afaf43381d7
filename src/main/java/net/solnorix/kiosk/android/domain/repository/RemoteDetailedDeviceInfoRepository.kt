/*
 * Suspending call that updates the detailed device info for the given objectId.
 */
package net.solnorix.kiosk.android.domain.repository

interface RemoteDetailedDeviceInfoRepository {
    suspend fun updateDetailedDeviceInfo(objectId: String)
}
