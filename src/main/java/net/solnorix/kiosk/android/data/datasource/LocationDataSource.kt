/*
 * Declares a suspend call that yields the current location, or null.
 */
package net.solnorix.kiosk.android.data.datasource

import android.location.Location

interface LocationDataSource {

    suspend fun getCurrentLocation(): Location?
}
