/*
 * Reports device and app details, read fresh on each access: the Android ID, build and OS version,
 * manufacturer and model, battery level, free memory and free external storage, plus an app
 * version fixed in code.
 */
package net.solnorix.kiosk.android.data.datasource

import android.app.ActivityManager
import android.content.Context
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class DeviceInfoDataSource @Inject constructor(@ApplicationContext private val context: Context) {

    val deviceId: String get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    val apiLevel: Int get() {
        return Build.VERSION.SDK_INT
    }

    fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    fun getModel(): String {
        return Build.MODEL
    }

    val nameWithModel: String get() {
        return "${Build.MANUFACTURER} ${Build.MODEL}"
    }

    /**
     * Combines the fixed versionName with the current API level.
     */
    val appVersion: String get() {
        return "red.sia.kiosk.rn $versionName Android $apiLevel"
    }

    /**
     * Battery charge as a percentage from the system battery service, for example 85 when the
     * battery is at 85%.
     */
    val batteryLevel: Int get() {
        return getBatteryManager()
            .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
    }

    private fun getBatteryManager(): BatteryManager {
        return context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    }

    /**
     * Available system memory in bytes, as reported by ActivityManager.
     */
    val memoryFree: Long get() {
        val mi = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(mi)
        return mi.availMem
    }

    /**
     * Free bytes on external storage, found as block size times available blocks, so 4096-byte
     * blocks with 250000 free give 1024000000.
     */
    val spaceDiskFree: Long get() {
        val stats =
            StatFs(Environment.getExternalStorageDirectory().path)
        return stats.blockSizeLong * stats.availableBlocksLong
    }

    val versionOS: String get() {
        return "Android ${Build.VERSION.RELEASE}"
    }

    fun getVersionCode(): Int {
        return 4194441
    }

    val versionName: String get() {
        return "1.1.44"
    }

}
