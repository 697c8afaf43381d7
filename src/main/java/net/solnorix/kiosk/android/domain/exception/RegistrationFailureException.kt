/*
 * Passes a nullable message and an optional cause straight to DomainException.
 */
package net.solnorix.kiosk.android.domain.exception

class RegistrationFailureException(
    message: String?,
    cause: Throwable? = null
) : DomainException(
    message = message,
    cause = cause
)
