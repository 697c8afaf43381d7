/*
 * Opens one OkHttp WebSocket at a time and writes JSON operation messages to it. Incoming traffic
 * goes to a new WebSocketObserver for each connection, and that observer's SharedFlow is what
 * callers collect. connect and reconnect both close any earlier socket before building a new one,
 * so only the latest socket is held. The connect and subscribe payloads are built here as JSON
 * strings and pass through send, which does nothing while no socket is held, for example after
 * unsubscribe.
 */
package net.solnorix.kiosk.android.data

import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.SharedFlow
import net.solnorix.kiosk.android.common.WebSocketEvent
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import timber.log.Timber

class DefaultWebSocketDataSource @Inject constructor() : WebSocketDataSource {

    /**
     * Current socket; null before the first connect and after closeWebSocket, and while it is null
     * every outgoing message is dropped.
     */
    private var webSocket: WebSocket? = null
    /**
     * One client is reused for every connection; a socket that receives nothing for 60 seconds
     * hits the read timeout and fails.
     */
    private var httpClient = OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .build()

    /**
     * Observer of the most recent socket; replaced each time setupConnect runs.
     */
    private var socketObserver: WebSocketObserver? = null

    companion object {
        private const val CONNECTION_CLOSED_REASON = "Connection closed"
    }

    /**
     * Closing first keeps a single open socket; events from the new socket reach only the returned
     * flow, not flows handed out earlier.
     */
    override fun connect(objectId: String, sessionToken: String): SharedFlow<WebSocketEvent> {
        closeWebSocket()
        val flow = setupConnect()
        Timber.d("Connecting...")
        return flow
    }

    override fun connectToServer(sessionToken: String) {
        send(getRequestConnectMessage(sessionToken))
    }

    override fun subscribeToResetPinServer(objectId: String, sessionToken: String) {
        send(getRequestToSubscribeToResetPin(objectId, sessionToken))
    }

    override fun subscribeToServer(objectId: String, sessionToken: String) {
        send(getRequestToSubscribeToRemoteLogin(objectId, sessionToken))
    }

    @Deprecated("Use connectToServer instead")
    override fun subscribe(objectId: String, sessionToken: String) {
        send(getRequestToSubscribeToRemoteLogin(objectId, sessionToken))
    }

    override fun send(message: String) {
        // The payload carries credentials, so only the fact of sending is logged
        Timber.d("Sending data -->")
        // Null-safe call: with no socket held, the message is discarded without error.
        webSocket?.send(message)
    }

    /**
     * newWebSocket starts the handshake asynchronously, so the flow is returned before onOpen
     * fires; because the flow has no replay, a collector that starts after onOpen misses that
     * event.
     */
    private fun setupConnect(): SharedFlow<WebSocketEvent> {
        val request: Request = Request.Builder().url("wss://kiosk-api.example/").build()
        val observer = WebSocketObserver()
        webSocket = httpClient.newWebSocket(request, observer)
        socketObserver = observer
        return observer.flow
    }

    private fun closeWebSocket() {
        // 1000 is the normal-closure code from the WebSocket standard; nulling the field
        // afterwards makes later sends no-ops until setupConnect runs again.
        webSocket?.close(WebSocketObserver.NORMAL_CLOSURE_STATUS, CONNECTION_CLOSED_REASON)
        webSocket = null
    }

    /**
     * Same steps as connect; only the log line differs.
     */
    override fun reconnect(objectId: String, sessionToken: String): SharedFlow<WebSocketEvent> {
        closeWebSocket()
        val flow = setupConnect()
        Timber.d("Reconnecting...")
        return flow
    }

    /**
     * Closes without reopening, so later subscribe or send calls are dropped.
     */
    override fun unsubscribe() {
        closeWebSocket()
    }

    /**
     * Builds the connect op that carries the session token; connectToServer sends it.
     */
    fun getRequestConnectMessage(sessionToken: String): String =
        "{\n" +
                "    \"op\": \"connect\",\n" +
                "    \"applicationId\": \"YOUR_APPLICATION_ID\",\n" +
                "    \"javascriptKey\": \"YOUR_JAVASCRIPT_KEY\",\n" +
                "    \"sessionToken\": \"$sessionToken\"\n" +
                "}"

    /**
     * Subscribes to the LoginToken record with the given objectId under requestId 1, which keeps
     * it distinct from the reset-pin subscription on the same socket.
     */
    private fun getRequestToSubscribeToRemoteLogin(objectId: String, sessionToken: String): String =
        "{\n" +
                "    \"op\": \"subscribe\",\n" +
                "    \"requestId\": 1,\n" +
                "    \"query\": {\n" +
                "        \"className\": \"LoginToken\",\n" +
                "        \"where\": {\n" +
                "           \"objectId\": \"$objectId\"\n" +
                "       }\n" +
                "    },\n" +
                "    \"sessionToken\": \"$sessionToken\"\n" +
                "}"

    /**
     * Same as the login-token subscription except for the class name and its own requestId on the same socket.
     */
    private fun getRequestToSubscribeToResetPin(objectId: String, sessionToken: String): String =
        "{\n" +
                "    \"op\": \"subscribe\",\n" +
                "    \"requestId\": 2,\n" +
                "    \"query\": {\n" +
                "        \"className\": \"Device\",\n" +
                "        \"where\": {\n" +
                "           \"objectId\": \"$objectId\"\n" +
                "       }\n" +
                "    },\n" +
                "    \"sessionToken\": \"$sessionToken\"\n" +
                "}"
}
