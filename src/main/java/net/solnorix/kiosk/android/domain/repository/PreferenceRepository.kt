/*
 * Synchronous settings: a read-write marking type and pin, a lock flag, and a watchdog flag with
 * set and unset calls.
 */
package net.solnorix.kiosk.android.domain.repository

interface PreferenceRepository {
    var markingType: Int
    val isLocked: Boolean
    fun setMarkingPointWatchDog()
    val isMarkingPointWatchDog: Boolean
    fun unsetMarkingPointWatchDog()
    var pin: List<Int>?
}
