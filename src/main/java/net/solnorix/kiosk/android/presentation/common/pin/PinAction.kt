/*
 * Defines the inputs that the PIN screen sends to its view model.
 */
package net.solnorix.kiosk.android.presentation.common.pin

sealed class PinAction {
    object Initialize: PinAction()
    class PutNumber(val number: Int): PinAction()
    object DeleteLastNumber: PinAction()
    object Lock: PinAction()
}
