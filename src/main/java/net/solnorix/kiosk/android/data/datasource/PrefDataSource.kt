/*
 * Stores the kiosk PIN, the marking type and a watchdog flag in SharedPreferences behind the
 * LocalDataSource interface. The PIN is kept as one comma-joined string, so setPin and getPin must
 * use the same separator, while isLocked only checks that this string is not blank. Every write
 * ends with apply(), which saves changes in the background, and clear() removes all keys at once.
 */
package net.solnorix.kiosk.android.data.datasource

import android.content.SharedPreferences

import javax.inject.Inject

class PrefDataSource @Inject constructor(
    private val preferences: SharedPreferences
): LocalDataSource {
    companion object {
        private const val PIN_SEPARATOR = ","

        const val KEY_PIN = "pin"
        const val KEY_MARKING_POINT_WATCHDOG = "marking_point_watchdog"
        const val TYPE = "type"
    }

    override fun setPin(pin: List<Int>?) {
        with(preferences.edit()) {
            // A null list stores null, which removes the key so isLocked turns false; [1, 2, 3] is
            // stored as "1,2,3".
            putString(KEY_PIN, pin?.joinToString(PIN_SEPARATOR))
            apply()
        }
    }

    override fun setMarkingType(type: Int) {
        with(preferences.edit()) {
            putInt(TYPE, type)
            apply()
        }
    }

    /**
     * Returns 1 when no type has been saved or after clear().
     */
    override fun getMarkingType(): Int = preferences.getInt(TYPE, 1)

    override fun getPin(): List<Int>? {
        val pin = preferences.getString(KEY_PIN, "")
        // Example: "1,2,3" splits into [1, 2, 3]; a blank string or one without a comma gives
        // null.
        return if (!pin.isNullOrBlank() && pin.contains(PIN_SEPARATOR)) pin.split(PIN_SEPARATOR).map { it.toInt() } else null
    }

    override fun isLocked(): Boolean {
        val pin = preferences.getString(KEY_PIN, "")
        return !pin.isNullOrBlank()
    }

    override fun setMarkingPointWatchDog() {
        with(preferences.edit()) {
            putString(KEY_MARKING_POINT_WATCHDOG, "1")
            apply()
        }
    }

    override fun unsetMarkingPointWatchDog() {
        with(preferences.edit()) {
            // Writing null removes the key, so isMarkingPointWatchDog then reads the default and
            // returns false.
            putString(KEY_MARKING_POINT_WATCHDOG, null)
            apply()
        }
    }

    override fun isMarkingPointWatchDog(): Boolean {
        val watchDog = preferences.getString(KEY_MARKING_POINT_WATCHDOG, "")
        return !watchDog.isNullOrBlank()
    }

   override fun clear(){
        with(preferences.edit()) {
            clear()
            apply()
        }
   }
}
