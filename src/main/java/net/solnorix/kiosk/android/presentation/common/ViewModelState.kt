/*
 * Base ViewModel that queues screen states in a buffered channel and exposes them as a flow.
 * Subclasses turn incoming actions into states.
 */
package net.solnorix.kiosk.android.presentation.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

abstract class ViewModelState<STATE, ACTION> : ViewModel() {

    protected val mutableState = Channel<STATE>(Channel.BUFFERED)
    /**
     * Each queued state is received once, by just one collector.
     */
    val state = mutableState.receiveAsFlow()

    fun setState(state: STATE) {
        viewModelScope.launch {
            mutableState.send(state)
        }
    }

    abstract fun dispatchAction(action: ACTION)
}
