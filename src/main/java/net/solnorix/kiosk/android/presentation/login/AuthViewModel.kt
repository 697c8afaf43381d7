/*
 * Drives the kiosk login screen by routing each dispatched action to a form login, a login that
 * also updates the device label and app mode, or a remote-login flow. The remote flow logs in with
 * generic credentials, keeps the session token, registers a five-digit random code with the server
 * and then opens a connection keyed by the object id the server returns. Generating a new code
 * reuses the token and object id kept by that flow. Every outcome reaches the UI only through
 * setState with a LoginState.
 */
package net.solnorix.kiosk.android.presentation.login

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import net.solnorix.kiosk.android.common.extension.safeLaunch
import net.solnorix.kiosk.android.data.dto.parse.AppMode
import net.solnorix.kiosk.android.domain.usecase.GenericLoginUseCase
import net.solnorix.kiosk.android.domain.usecase.LoginUseCase
import net.solnorix.kiosk.android.domain.usecase.RemoteLoginUseCase
import net.solnorix.kiosk.android.domain.usecase.SaveDeviceInfoInRemoteServerUseCase
import net.solnorix.kiosk.android.domain.usecase.UpdateDeviceInfoUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelState
import timber.log.Timber
import java.security.SecureRandom

class AuthViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val updateDeviceInfo: UpdateDeviceInfoUseCase,
    private val genericLoginUseCase: GenericLoginUseCase,
    private val saveDeviceInfoUseCase: SaveDeviceInfoInRemoteServerUseCase,
    private val remoteLoginUseCase: RemoteLoginUseCase,
    private val loginStrings: LoginStrings
) : ViewModelState<LoginState, LoginAction>() {

    /**
     * Server-side id of this device's record. It is null until the first save and is passed back
     * on each later save.
     */
    private var objectId: String? = null
    private var genericSessionToken: String = ""

    override fun dispatchAction(action: LoginAction) {
        when (action) {
            is LoginAction.Login -> login(action.username, action.password)
            is LoginAction.LoginRemote -> {
                // A LoginRemote action without an appMode returns here, so no login starts and the
                // state does not change.
                loginRemote(action.username, action.password, action.label, action.appMode ?: return)
            }
            is LoginAction.SetupInitialState -> setState(LoginState.Initial)
            is LoginAction.SubscribeToRemoteLogin -> {
                onSubscribeToRemoteLogin(action.username, action.password)
            }
            is LoginAction.GenerateNewCode -> {
                onGenerateNewCode()
            }
        }
    }

    private fun onGenerateNewCode() {
        // Saves a fresh code with the stored session token and current objectId, then replaces
        // objectId with the returned id. Any failure sets the connection-error state.
        safeLaunch(block = {
            val randomCode = getRandomNumber()
            objectId = saveDeviceInfoInRemoteServer(genericSessionToken, randomCode, objectId)
            setState(LoginState.RandomCodeCreated(randomCode))
        }, blockError = {
            setState(LoginState.ConnectionFailed(loginStrings.webSocketConnectionError))
        })
    }

    private fun onSubscribeToRemoteLogin(username: String, password: String) {
        // Order matters here. The token and objectId are set before connect, which dereferences
        // objectId with !!, and the code is shown before the connection opens. If any step throws,
        // the error is logged and ConnectionFailed is set.
        safeLaunch(block = {
            val domainGenericUser = genericLoginUseCase.invoke(username, password)
            genericSessionToken = domainGenericUser.sessionToken

            val randomCode = getRandomNumber()
            objectId =
                saveDeviceInfoInRemoteServer(domainGenericUser.sessionToken, randomCode, objectId)
            setState(LoginState.RandomCodeCreated(randomCode))
            remoteLoginUseCase.connect(objectId!!, domainGenericUser.sessionToken)
        }, blockError = {
            Timber.e(it)
            setState(LoginState.ConnectionFailed(loginStrings.webSocketConnectionError))
        })
    }

    private suspend fun saveDeviceInfoInRemoteServer(
        sessionToken: String, randomCode: String, objectId: String? = null
    ): String {
        return saveDeviceInfoUseCase.invoke(sessionToken, randomCode, objectId)
    }

    /**
     * Builds a string of five independent SecureRandom digits from 0 to 9. For example, drawing 0,
     * 4, 7, 1, 9 gives "04719", and the leading zero is kept because the result is text.
     */
    private fun getRandomNumber(): String {
        var numberString = ""
        for (i in 1..5) {
            numberString += RANDOM.nextInt(10).toString()
        }
        return numberString
    }


    private fun login(username: String, password: String, isFormLogin: Boolean = true) {
        safeLaunch(block = {
            if (checkIfCredentialsAreValid(username, password)) {
                setState(LoginState.Loading)
                loginUseCase.invoke(username, password, isFormLogin)
                setState(LoginState.LoginSuccess)
            }
        }, blockError = {
            // Only these known server messages are shown to the user
            if (it.message != "La cuenta no tiene registrado un lugar para realizar login desde Kiosco" &&
                it.message != "Debe iniciar sesión con modo Kiosco"
            ) {
                // Any other exception, including one whose message is null, produces
                // LoginError(null).
                setState(LoginState.LoginError(null))
            } else {
                setState(LoginState.LoginError(it.message))
            }
        })
    }

    private fun loginRemote(
        username: String,
        password: String,
        label: String,
        appMode: AppMode,
        isFormLogin: Boolean = false
    ) {
        // Runs on Dispatchers.IO. updateDeviceInfo runs only after loginUseCase returns, so a
        // throwing login never changes the label or app mode. LoginSuccess follows both calls.
        safeLaunch(Dispatchers.IO, block = {
            if (checkIfCredentialsAreValid(username, password)) {
                setState(LoginState.Loading)
                loginUseCase.invoke(username, password, isFormLogin)
                updateDeviceInfo.invoke(label, appMode)
                setState(LoginState.LoginSuccess)
            }
        }, blockError = {
            Timber.e(it)
            // Only these known server messages are shown to the user
            if (
                it.message != "La cuenta no tiene registrado un lugar para realizar login desde Kiosco" &&
                it.message != "Debe iniciar sesión con modo Kiosco"
            ) {
                setState(LoginState.LoginError(null))
            } else {
                setState(LoginState.LoginError(it.message))
            }
        })
    }

    private fun checkIfCredentialsAreValid(username: String, password: String): Boolean {
        if (
            username.isEmpty() ||
            password.isEmpty() ||
            !REGEX_EMAIL.matches(username)
        ) {
            setState(LoginState.InvalidCredentials)
            return false
        }
        return true
    }

    companion object {
        private val REGEX_EMAIL = Regex("^[\\w-\\.]+@([\\w-]+\\.)+[\\w-]{2,}\$")
        private val RANDOM = SecureRandom()
    }
}
