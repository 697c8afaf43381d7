/*
 * Defines the login requests a screen can send as a sealed hierarchy, so handlers can match every
 * case exhaustively.
 */
package net.solnorix.kiosk.android.presentation.login

import net.solnorix.kiosk.android.data.dto.parse.AppMode

sealed class LoginAction {
    class Login(val username: String, val password: String) : LoginAction()
    /**
     * Unlike Login, this also carries a label and an AppMode that may be null.
     */
    class LoginRemote(val username: String, val password: String, val label: String, val appMode: AppMode?) : LoginAction()
    object SetupInitialState : LoginAction()
    class SubscribeToRemoteLogin(val username: String, val password: String) : LoginAction()
    object GenerateNewCode: LoginAction()
}
