/*
 * A request body that reports a device's status: heartbeat time, battery, memory, disk space,
 * pending check count, versions and a linked device object.
 */
package net.solnorix.kiosk.android.data.dto.parse

data class FullDeviceInfoRequest(
    val heartBeatAt: ParseServerDate,
    val batteryLevel: Int,
    val available: Boolean,
    val description: String,
    val device: GenericObject,
    val name: String,
    val appVersion: String,
    val newJSONFormat: Boolean,
    val pendingCheckToSync: Int,
    val memory: Long,
    val diskSpace: Long,
    val version: String,
    val os: String,
)
