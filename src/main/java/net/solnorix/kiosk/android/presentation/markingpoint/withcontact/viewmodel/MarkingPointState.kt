/*
 * Screen states for a marking attempt: Initial, then Processing, then Success or one of several
 * error outcomes.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel

import net.solnorix.kiosk.android.data.database.RegisterEntity

sealed class MarkingPointState {
    object Initial : MarkingPointState()
    /**
     * marking may be null; the view model then skips the photo hash check for that success.
     */
    class Success(val userName: String, val marking: RegisterEntity?) : MarkingPointState()
    class Error(val message: String, val code: Int) : MarkingPointState()
    object ErrorTimerOut : MarkingPointState()
    object UnknownError : MarkingPointState()
    object ConnectionError : MarkingPointState()
    object Processing: MarkingPointState()
}
