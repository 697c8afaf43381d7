/*
 * Builds flows whose upstream failures reach collectors as domain exception types instead of raw
 * network or I/O errors.
 */
package net.solnorix.kiosk.android.common.extension

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

import net.solnorix.kiosk.android.domain.exception.DomainException
import net.solnorix.kiosk.android.domain.exception.PointRegistrationFailException
import net.solnorix.kiosk.android.domain.exception.RegistrationFailureException

// Maps network failures of the block to RegistrationFailureException and its other errors to
// DomainException; the collector's own errors and cancellation pass through unchanged
fun <T> flowWithDomainException(
    block: suspend FlowCollector<in T>.() -> Unit
): Flow<T> {
    // The catch sits directly on the builder, so it only sees failures thrown inside block.
    return flow<T> {
            block()
        }.catch { ex ->
            throw when (ex) {
                is UnknownHostException,
                is TimeoutException,
                is SocketTimeoutException ->
                    RegistrationFailureException(
                        ex.message,
                        ex.cause
                    )
                is PointRegistrationFailException -> {
                    // Rethrown unchanged, so collectors can still match this specific type instead
                    // of receiving a generic DomainException.
                    ex
                }
                else ->
                    DomainException(
                        ex.message,
                        ex.cause
                    )

            }
        }
}
