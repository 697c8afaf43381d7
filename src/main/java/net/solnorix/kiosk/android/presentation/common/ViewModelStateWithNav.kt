/*
 * Extends the state ViewModel with a separate buffered channel of navigation destinations, exposed
 * as a flow of one-shot events.
 */
package net.solnorix.kiosk.android.presentation.common

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class ViewModelStateWithNav<STATE, ACTION, NAV> : ViewModelState<STATE, ACTION>() {
    private val _navigation = Channel<NAV>(Channel.BUFFERED)
    val navigation = _navigation.receiveAsFlow()

    protected fun navigateTo(destination: NAV) {
        // Launched so that non-suspending callers can emit.
        viewModelScope.launch { _navigation.send(destination) }
    }
}
