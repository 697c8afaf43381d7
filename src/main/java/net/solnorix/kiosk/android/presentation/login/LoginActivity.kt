/*
 * Drives the login screen: form input, the code button and remote logins arriving over the socket
 * all become LoginAction dispatches on AuthViewModel, and each LoginState it emits is routed
 * through handleState to a UI reaction. onCreate dispatches SetupInitialState before starting the
 * state collector and the remote login subscription. Loading disables the form, every failure
 * state re-enables it, and success opens the home screen and finishes this activity. A failed
 * login also unlinks the device through LogoutViewModel before remote login is subscribed again.
 */
package net.solnorix.kiosk.android.presentation.login

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.common.DateUtil
import net.solnorix.kiosk.android.common.WebSocketEvent
import net.solnorix.kiosk.android.common.WebSocketFlow
import net.solnorix.kiosk.android.presentation.LogoutViewModel
import net.solnorix.kiosk.android.presentation.home.HomeActivity
import net.solnorix.kiosk.databinding.ActivityLoginBinding
import net.solnorix.kiosk.presentation.animation.AnimatorListener

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    private lateinit var binding : ActivityLoginBinding
    /**
     * Null until the first subscribeToRemoteLogin call launches the socket collector; afterwards
     * it stops later calls from launching another.
     */
    private var remoteLoginEvents: Job? = null

    internal val authViewModel : AuthViewModel by viewModels()
    private val logoutViewModel : LogoutViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DateUtil.getDateTime()

        authViewModel.dispatchAction(LoginAction.SetupInitialState)

        initUI()

        subscribeToRemoteLogin()

    }

    private fun subscribeToRemoteLogin() {
        // Each call sends the subscribe action again, even when the socket collector below is
        // already running.
        authViewModel.dispatchAction(LoginAction.SubscribeToRemoteLogin(
            username = "autologin",
            password = "<REMOTE_LOGIN_SECRET>"
        ))

        // Re-collects remote login events from the socket each time the activity is started; one
        // collector only, as a renewed subscription must not handle each event twice
        if (remoteLoginEvents == null) remoteLoginEvents = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                WebSocketFlow.instance.collect {
                    // Only OnLogin events are acted on; their username, password, label and app
                    // mode are passed through unchanged, and other socket events are ignored here.
                    if (it is WebSocketEvent.OnLogin) {
                        authViewModel.dispatchAction(LoginAction.LoginRemote(
                            username = it.username,
                            password =it.password,
                            label = it.label,
                            appMode = it.appMode
                        ))
                    }
                }
            }
        }
    }


    /**
     * Maps each state to one UI reaction; Login needs none, so it does nothing.
     */
    internal fun handleState(state : LoginState) {
        when(state) {
            is LoginState.Initial -> {
                setInitialValuesForAnimation()
                playLogoAnimation()
            }
            is LoginState.LoginSuccess -> onLoginSuccess()
            is LoginState.LoginError -> {
                showAlert(state.message)
                // After a failed login the device is unlinked and, once that has cleared the stored
                // ids, the remote login subscription is renewed, so a later remote login can still arrive.
                logoutViewModel.dispatchAction(LogoutViewModel.Action.UnlinkDevice)
                lifecycleScope.launch { logoutViewModel.state.first(); subscribeToRemoteLogin() }
            }
            is LoginState.ConnectionFailed -> onConnectionFailed(state.message)
            is LoginState.InvalidCredentials -> onInvalidCredentials()
            is LoginState.RandomCodeCreated -> onRandomCodeCreated(state.code)
            is LoginState.Loading -> enableViews(false)
            is LoginState.Login -> Unit
        }
    }

    /**
     * True hides the progress indicator and enables the form and code button; false shows the
     * indicator and disables them, so no second request can be sent while one is loading.
     */
    private fun enableViews(status: Boolean) {
        if (status) binding.lpIndicator.hide() else binding.lpIndicator.show()
        val loginForm = binding.lformLogin
        loginForm.etUser.isEnabled = status
        loginForm.etPassword.isEnabled = status
        loginForm.btnLogin.isEnabled = status
        loginForm.tvNewAccount.isEnabled = status
        loginForm.tvPasswordRecovery.isEnabled = status
        binding.btnCodeGenerator.isEnabled = status
    }

    private fun initUI() {
        val loginForm = binding.lformLogin
        // Field text is read at click time, so the values sent are whatever the fields hold when
        // the button is pressed.
        loginForm.btnLogin.setOnClickListener {
            authViewModel.dispatchAction(
                LoginAction.Login(
                    username = loginForm.etUser.text.toString(),
                    password = loginForm.etPassword.text.toString()
                )
            )
        }

        loginForm.tvNewAccount.setOnClickListener { navToNewAccountView() }

        loginForm.tvPasswordRecovery.setOnClickListener { navToPasswordRecoveryView() }

        binding.btnCodeGenerator.setOnClickListener { authViewModel.dispatchAction(LoginAction.GenerateNewCode) }

        subscribeToState()
    }

    private fun navToPasswordRecoveryView() {
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(this, Uri.parse("https://app.vendor.example/forgot-password"))
    }

    private fun navToNewAccountView() {
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(this, Uri.parse("https://app.vendor.example/signup"))
    }

    private fun subscribeToState() {
        // launchWhenStarted suspends collection while the activity is below STARTED and
        // lifecycleScope cancels it on destroy, so states are handled only while the screen is
        // started.
        lifecycleScope.launchWhenStarted {
            authViewModel.state.collect { state ->
                handleState(state)
            }
        }
    }

    private fun onConnectionFailed(message: String) {
        enableViews(true)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun onRandomCodeCreated(code: String) {
        // The generated code replaces the button label, and it stays there until another code
        // arrives.
        binding.btnCodeGenerator.text = code
    }

    private fun onInvalidCredentials() {
        enableViews(true)
        Toast.makeText(this, "Invalid Credentials!", Toast.LENGTH_SHORT).show()
    }

    /**
     * finish removes this activity, so going back from the home screen does not return to login.
     */
    private fun onLoginSuccess() =
        startActivity(Intent(this, HomeActivity::class.java)).also { finish() }



    private fun showAlert(message: String?) {
        enableViews(true)
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        // A null message falls back to the string resource; the button only dismisses the dialog.
        builder.setMessage(message ?: getString(R.string.cannot_get_session_place_id))
            .setPositiveButton(
                "Aceptar"
            ) { dialog, _ -> dialog.cancel() }
            .create()
            .show()
    }


    private fun setInitialValuesForAnimation() {
        val logo = binding.lLogo
        // Starts the logo 500 pixels above its laid-out place with the text fully transparent;
        // playLogoAnimation then moves it back to 0.
        logo.root.translationY = -500f
        logo.tvLogo.alpha = 0f
    }

    private fun playLogoAnimation() {
        val vertical = AnimatorListener()
        // The text fade starts only when the slide ends, so the two 500 ms animations run in
        // sequence for about one second in total.
        vertical.onAnimationEnd = {
            playTextAnimation()
        }
        val animator = ObjectAnimator.ofFloat(binding.lLogo.root, VERTICAL_PROPERTY, 0f)
        animator.duration = 500
        animator.addListener(vertical)
        animator.start()
    }

    private fun playTextAnimation(){
        val textAnimator = ObjectAnimator.ofFloat(binding.lLogo.tvLogo, ALPHA_PROPERTY, 1f)
        textAnimator.duration = 500
        textAnimator.start()
    }

    companion object {
        /**
         * ObjectAnimator resolves these names to the View setters setTranslationY and setAlpha, so
         * they must match those property names exactly.
         */
        private const val VERTICAL_PROPERTY = "translationY"
        private const val ALPHA_PROPERTY = "alpha"
    }
}
