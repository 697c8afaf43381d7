// Host stand-in (Robolectric shadow, not a test) for Google Play services' fused location provider.
package net.solnorix.kiosk.host

import android.content.Context
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * Without Play services its Task fails. LocationServices.getFusedLocationProviderClient returns a client whose
 * getCurrentLocation, the one call DefaultLocationDataSource makes, completes with [location] (null = no fix).
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic var location: Location? = null

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { proxy, m, args ->
                when (m.name) {
                    "getCurrentLocation" -> Tasks.forResult(location)
                    "toString" -> "FusedLocationProviderClient stand-in"
                    "hashCode" -> System.identityHashCode(proxy)
                    "equals" -> proxy === args?.get(0)
                    else -> throw UnsupportedOperationException("${m.name} is not part of the location stand-in")
                }
            } as FusedLocationProviderClient
    }
}
