/*
 * Domain error carrying an integer code beside a required message, passed on without a cause.
 */
package net.solnorix.kiosk.android.domain.exception

class PointRegistrationFailException(
    val code: Int,
    override val message: String
) : DomainException(
    message = message
)
