/*
 * Receives OkHttp WebSocket callbacks and turns them into WebSocketEvent values on a SharedFlow.
 * Opening, failure and server-initiated closing each map to a fixed event. Text messages are read
 * for their op field. The connected, subscribed and update ops become events, and for update the
 * whole message is parsed into a map by Moshi. Emission runs in coroutines on an IO scope, so a
 * callback never waits on collectors.
 */
package net.solnorix.kiosk.android.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import net.solnorix.kiosk.android.common.WebSocketEvent
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import timber.log.Timber

class WebSocketObserver @Inject constructor() : WebSocketListener() {

    private var job: Job = Job()
    /**
     * All emission coroutines run as children of this job on the IO dispatcher.
     */
    private var socketScope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)
    /**
     * No replay and no buffer: with no collector, emit returns at once and the event is lost; with
     * collectors, emit suspends until each has taken it.
     */
    private val _sharedFlow = MutableSharedFlow<WebSocketEvent>()
    val flow: SharedFlow<WebSocketEvent> = _sharedFlow

    companion object {
        private const val KEY_OP = "op"
        private const val SOCKET_STATUS_CONNECTED = "connected"
        private const val SOCKET_STATUS_SUBSCRIBED = "subscribed"
        private const val SOCKET_STATUS_UPDATE = "update"
        const val NORMAL_CLOSURE_STATUS = 1000
    }

    /**
     * Each event is emitted in its own coroutine, started on the callback's thread, so it joins
     * the flow's queue before the callback returns and collectors see events in callback order.
     */
    private fun send(event: WebSocketEvent) {
        socketScope.launch(start = CoroutineStart.UNDISPATCHED) {
            _sharedFlow.emit(event)
        }
    }

    override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
        send(WebSocketEvent.OnSocketOpened)
    }

    override fun onMessage(webSocket: WebSocket, message: String) {
        // getString throws if the message is not a JSON object or has no op field.
        val op: String = JSONObject(message).getString(KEY_OP)
        handleMessageFlow(op, message)
        // Update payloads may carry login tokens, so only the operation is logged
        Timber.d("onMessage: $op")
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) {
        send(WebSocketEvent.OnFailure)
        Timber.e("onFailure: $t")
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Replies to the peer's close frame with a normal close so the socket can finish closing;
        // OnClosed is emitted here rather than in onClosed.
        webSocket.close(NORMAL_CLOSURE_STATUS, null)
        send(WebSocketEvent.OnClosed)
        Timber.d("onClosing $this")
        super.onClosing(webSocket, code, reason)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Timber.d("onClosed $this")
        super.onClosed(webSocket, code, reason)
    }


    /**
     * Ops other than the three listed are ignored. For example, {"op":"update",...} yields
     * OnLoadData holding the full parsed message, op key included.
     */
    private fun handleMessageFlow(operation: String, message: String) {
        when (operation) {
            SOCKET_STATUS_CONNECTED -> {
                send(WebSocketEvent.OnConnected)
            }
            SOCKET_STATUS_SUBSCRIBED -> {
                send(WebSocketEvent.OnSubscribed)
            }
            SOCKET_STATUS_UPDATE -> {
                val messageMap = getProcessResponse(message)
                // fromJson returns null only for a JSON null literal, which produces no event.
                messageMap?.let {
                    send(WebSocketEvent.OnLoadData(messageMap))
                }
            }
        }
    }

    private fun getProcessResponse(response: String): Map<*, *>? {
        // A new Moshi instance and adapter are built for every update message.
        val moshi = Moshi.Builder().build()
        val adapter: JsonAdapter<Map<*, *>> =
            moshi.adapter(
                Types.newParameterizedType(
                    java.util.Map::class.java,
                    String::class.java,
                    Any::class.java
                )
            )

        return adapter.fromJson(response)
    }

}
