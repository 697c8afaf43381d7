/*
 * Sealed set of login screen states: singleton objects mark stages with no data, while classes
 * carry a message, credentials or a generated code.
 */
package net.solnorix.kiosk.android.presentation.login

sealed interface LoginState {
    object Initial : LoginState
    object Loading : LoginState
    object LoginSuccess : LoginState
    /**
     * Here message may be null, unlike in ConnectionFailed.
     */
    data class LoginError(val message: String?): LoginState
    object InvalidCredentials : LoginState
    class Login(val username: String, val password: String) : LoginState
    class RandomCodeCreated(val code: String): LoginState
    class ConnectionFailed(val message: String): LoginState
}
