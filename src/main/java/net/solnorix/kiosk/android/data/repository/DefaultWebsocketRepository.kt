/*
 * Opens, reconnects and subscribes a server socket through WebSocketDataSource, keeping the socket
 * credentials in ConfigurationData. connect(objectId, sessionToken) saves that pair first, and the
 * parameterless connect, connectToServer and subscribeToServer read it back later through the
 * private getters at the bottom. Each call that opens a socket (both connects and reconnect) also
 * stores the returned flow so webSocketFlow can hand it out.
 */
package net.solnorix.kiosk.android.data.repository

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import net.solnorix.kiosk.android.common.WebSocketEvent
import net.solnorix.kiosk.android.data.WebSocketDataSource
import net.solnorix.kiosk.android.data.datasource.ConfigurationData
import net.solnorix.kiosk.android.domain.repository.WebsocketRepository

internal class DefaultWebsocketRepository @Inject constructor(
    private val webSocket: WebSocketDataSource,
    private val settingsLocalData: ConfigurationData
): WebsocketRepository {

    // The flow of the socket opened last; webSocketFlow hands it out.
    private var _flow: SharedFlow<WebSocketEvent> = MutableSharedFlow()

    override suspend fun connect(objectId: String, sessionToken: String): SharedFlow<WebSocketEvent> {

        // Saved before the socket call, so the pair is already persisted even if connecting
        // throws, and later parameterless calls reuse it.
        settingsLocalData.saveObjectIdForWebSocket(objectId)
        settingsLocalData.saveSessionTokenForWebSocket(sessionToken)

        return webSocket.connect(objectId, sessionToken).also { _flow = it }
    }

    /**
     * Derived only from the saved pair, never from the socket itself: objectId "abc" with token "
     * " gives "abc".isNotBlank() && " ".isNotBlank(), which is false.
     */
    override val isConnected: Boolean
        get() {
            return objectId.isNotBlank() && sessionToken.isNotBlank()
        }

    override val isAuth: Boolean
        get() = settingsLocalData.isAuthenticate()

    /**
     * Only the stored session token is passed; the stored object id plays no part here.
     */
    override fun connectToServer() {
        webSocket.connectToServer(sessionToken)
    }

    /**
     * Relies on the pair persisted by connect(objectId, sessionToken) rather than taking
     * arguments.
     */
    override suspend fun connect(): SharedFlow<WebSocketEvent> {
        return webSocket.connect(
            objectId = objectId,
            sessionToken = sessionToken
        ).also { _flow = it }
    }

    override fun subscribeToResetPinServer(objectId: String?, sessionToken: String?) {
        // The device credentials are used instead of the given ones
        val deviceObjectId = settingsLocalData.deviceObjectId
        val deviceSessionToken = settingsLocalData.sessionToken
        webSocket.subscribeToResetPinServer(deviceObjectId, deviceSessionToken)
    }

    override fun subscribeToServer() {
        webSocket.subscribeToServer(objectId, sessionToken)
    }

    override fun sendMessage(message :String) {
        webSocket.send(message)
    }

    /**
     * Null arguments become empty strings through orEmpty(), and unlike connect nothing is
     * persisted, so later connect() or subscribeToServer calls still use the stored pair.
     */
    override fun reconnect(objectId: String?, sessionToken: String?): SharedFlow<WebSocketEvent> {
        return webSocket.reconnect(objectId.orEmpty(), sessionToken.orEmpty()).also { _flow = it }
    }

    override suspend fun subscribe(objectId: String, sessionToken: String) {
        webSocket.subscribe(objectId, sessionToken)
    }

    override fun unsubscribe() {
        webSocket.unsubscribe()
    }

    /**
     * Before any connect or reconnect this is the initial MutableSharedFlow, which nothing in this
     * class emits into; collectors that took an earlier flow stay on it after a reconnect.
     */
    override val webSocketFlow: SharedFlow<WebSocketEvent> get() = _flow

    /**
     * Re-read from ConfigurationData on every access instead of being cached in this class.
     */
    private val objectId get() = settingsLocalData.objectIdForWebSocket
    private val sessionToken get() = settingsLocalData.sessionTokenForWebSocket
}
