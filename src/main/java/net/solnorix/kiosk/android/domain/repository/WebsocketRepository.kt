/*
 * Websocket contract exposing one shared stream of WebSocketEvent values plus connection and auth
 * flags. Connect and reconnect calls hand back a SharedFlow of the same event type as
 * webSocketFlow.
 */
package net.solnorix.kiosk.android.domain.repository

import kotlinx.coroutines.flow.SharedFlow
import net.solnorix.kiosk.android.common.WebSocketEvent

interface WebsocketRepository {
    val webSocketFlow: SharedFlow<WebSocketEvent>
    val isConnected: Boolean
    val isAuth: Boolean

    suspend fun connect(objectId: String, sessionToken: String): SharedFlow<WebSocketEvent>
    suspend fun connect(): SharedFlow<WebSocketEvent>
    suspend fun subscribe(objectId: String, sessionToken: String)
    fun sendMessage(message: String)
    fun unsubscribe()
    /**
     * Unlike both connect overloads, this is not suspending and accepts nullable credentials.
     */
    fun reconnect(objectId: String?, sessionToken: String?): SharedFlow<WebSocketEvent>
    fun subscribeToResetPinServer(objectId: String?, sessionToken: String?)
    fun subscribeToServer()
    fun connectToServer()
}
