/*
 * Declares local storage for the watchdog marking flag, the marking type and the lock PIN, plus a
 * clear operation.
 */
package net.solnorix.kiosk.android.data.datasource

interface LocalDataSource {
    // WatchDog Marking
    fun isMarkingPointWatchDog(): Boolean
    fun setMarkingPointWatchDog()
    fun unsetMarkingPointWatchDog()

    // Type of Marking
    fun getMarkingType(): Int
    fun setMarkingType(type: Int)

    // PIN
    fun isLocked(): Boolean
    fun getPin(): List<Int>?
    fun setPin(pin: List<Int>?)

    fun clear()
}
