/*
 * Base throwable for domain errors, passing an optional message and cause up to Throwable.
 */
package net.solnorix.kiosk.android.domain.exception

open class DomainException(
    override val message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
