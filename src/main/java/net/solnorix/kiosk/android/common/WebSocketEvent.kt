/*
 * A closed set of events a socket client can emit, so a when over them can be exhaustive. Only
 * OnLoadData and OnLogin carry data; every other event is a singleton object.
 */
package net.solnorix.kiosk.android.common

import net.solnorix.kiosk.android.data.dto.parse.AppMode

sealed class WebSocketEvent {

    object OnConnected: WebSocketEvent()

    object OnSubscribed: WebSocketEvent()

    class OnLoadData(val data: Map<*, *>): WebSocketEvent()

    object OnFailure: WebSocketEvent()

    object OnClosed: WebSocketEvent()

    object OnSocketOpened: WebSocketEvent()

    class OnLogin(
        val username: String,
        val password: String,
        val label: String,
        val appMode: AppMode?
    ): WebSocketEvent()

    object OnLogout: WebSocketEvent()

    object Logout: WebSocketEvent()
}
