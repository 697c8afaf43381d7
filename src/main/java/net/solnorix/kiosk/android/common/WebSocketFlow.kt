/*
 * A process-wide event bus: send launches a GlobalScope coroutine that emits each WebSocketEvent
 * into one shared flow with no replay, and observer and instance expose that same read-only flow.
 */
package net.solnorix.kiosk.android.common

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

object WebSocketFlow {

    private val sharedFlow = MutableSharedFlow<WebSocketEvent>()

    val observer: SharedFlow<WebSocketEvent> = sharedFlow

    val instance: SharedFlow<WebSocketEvent>
        get() = observer

    fun send(
        event: WebSocketEvent
    ) {
        GlobalScope.launch {
            // An event sent while nothing is collecting is dropped, because the flow keeps no
            // replay.
            sharedFlow.emit(event)
        }
    }

}
