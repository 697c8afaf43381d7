/*
 * Suspending contract for sending one device heartbeat with battery, memory, disk-space and
 * pending-sync figures.
 */
package net.solnorix.kiosk.android.domain.repository

interface DeviceInfoRepository {
    suspend fun sendHeartBeat(
        appVersion: String,
        name: String,
        batteryLevel: Int,
        memory: Long,
        diskSpace: Long,
        pendingCheckToSync: Int,
        version: String,
        os: String,
    )

}
