/*
 * Contract for a source that opens a socket and returns its events as a SharedFlow, sends connect
 * and subscribe messages over that socket, and closes it through unsubscribe.
 */
package net.solnorix.kiosk.android.data

import kotlinx.coroutines.flow.SharedFlow
import net.solnorix.kiosk.android.common.WebSocketEvent

interface WebSocketDataSource {

    fun connect(objectId: String, sessionToken: String): SharedFlow<WebSocketEvent>

    fun connectToServer(sessionToken: String)

    fun subscribeToResetPinServer(objectId: String, sessionToken: String)

    fun subscribeToServer(objectId: String, sessionToken: String)

    fun subscribe(objectId: String, sessionToken: String)

    fun send(message: String)

    fun reconnect(objectId: String, sessionToken: String): SharedFlow<WebSocketEvent>

    fun unsubscribe()
}
