/*
 * Exposes localized login text through an injected StringResource.
 */
package net.solnorix.kiosk.android.presentation.login

import javax.inject.Inject

import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.common.resources.StringResource

class LoginStrings @Inject constructor(
    private val strings: StringResource
) {
    /**
     * Looked up on each read rather than stored once.
     */
    val webSocketConnectionError: String
        get() = strings.getString(R.string.text_websocket_connection_error)
}
