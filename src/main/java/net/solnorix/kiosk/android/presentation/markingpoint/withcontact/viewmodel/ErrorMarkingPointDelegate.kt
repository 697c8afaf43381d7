/*
 * Pushes an error into the state channel shared with the view model: invoking it wraps message and
 * code in MarkingPointState.Error and suspends until send returns.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel

import kotlinx.coroutines.channels.Channel

import net.solnorix.kiosk.android.common.resources.StringResource

class ErrorMarkingPointDelegate(
    private val stringResource: StringResource,
    private val state: Channel<MarkingPointState>
) {
    suspend operator fun invoke(message: String, code: Int) {
        setState(message, code)
    }
    private suspend fun setState(message: String, code: Int) {
        state.send(MarkingPointState.Error(message, code))
    }
}
