/*
 * Supplies a one-shot high-accuracy location from the fused location provider as a suspend call.
 * The request is tied to a cancellation token that a main-looper handler cancels after
 * TIMEOUT_TIME. The coroutine resumes with the location on success, and with null on failure or
 * when the timeout fires first.
 */
package net.solnorix.kiosk.android.data.datasource

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Handler

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource

import javax.inject.Inject

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

class DefaultLocationDataSource @Inject constructor(
    private val context: Context
) : LocationDataSource {
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    private var locationCallback: LocationCallback? = null

    companion object {
        const val INTERVAL: Long = 6000
        const val FAST_INTERVAL: Long = 5000
        /**
         * Milliseconds before the pending request is cancelled; 300 gives the provider under a
         * third of a second to answer.
         */
        const val TIMEOUT_TIME: Long = 300L
    }

    @SuppressLint("MissingPermission")
    override suspend fun getCurrentLocation(): Location? {
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        // Bridges the task's three listeners into the coroutine, each of which resumes it, so a
        // provider failure or cancellation reaches the caller as null instead of an exception.
        return suspendCancellableCoroutine { continuation ->
            val handler = Handler(android.os.Looper.getMainLooper())
            this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            val cancellationTokenSource = CancellationTokenSource()

            // Cancels the location request once the timeout elapses
            val runnable = Runnable {
                cancellationTokenSource.cancel()
            }

            fusedLocationClient
                .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
                .addOnCanceledListener {
                    continuation.resume(null)
                }
                .addOnFailureListener {
                    continuation.resume(null)
                }
                .addOnSuccessListener {
                    continuation.resume(it)
                }
            handler.postDelayed(runnable, TIMEOUT_TIME)
        }
    }
}
