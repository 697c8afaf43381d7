/*
 * Exposes locally stored kiosk settings: the PIN, the lock state, the marking type and a
 * marking-point watchdog flag. Every read and write is forwarded straight to LocalDataSource, and
 * no copy is kept here.
 */
package net.solnorix.kiosk.android.data.repository

import javax.inject.Inject
import net.solnorix.kiosk.android.data.datasource.LocalDataSource
import net.solnorix.kiosk.android.domain.repository.PreferenceRepository

class DefaultPreferenceRepository @Inject constructor(
    private val localDataSource: LocalDataSource
) : PreferenceRepository {
    /**
     * Each get reads fresh from the data source, so a value written elsewhere shows up at once.
     * Null passes through unchanged in both directions.
     */
    override var pin: List<Int>?
        get() {
            return localDataSource.getPin()
        }
        set(value) {
            localDataSource.setPin(value)
        }

    override val isLocked: Boolean get() {
        return localDataSource.isLocked()
    }

    override var markingType: Int
        get() {
            return localDataSource.getMarkingType()
        }
        set(value) {
            localDataSource.setMarkingType(value)
        }

    override val isMarkingPointWatchDog: Boolean get() {
        return localDataSource.isMarkingPointWatchDog()
    }

    /**
     * The set and unset calls take no argument. isMarkingPointWatchDog reads the flag they change.
     */
    override fun setMarkingPointWatchDog() {
        localDataSource.setMarkingPointWatchDog()
    }

    override fun unsetMarkingPointWatchDog() {
        localDataSource.unsetMarkingPointWatchDog()
    }


}
