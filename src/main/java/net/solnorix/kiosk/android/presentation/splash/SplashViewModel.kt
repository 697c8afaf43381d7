/*
 * Picks the screen the kiosk opens after the splash. On CheckNavigation it reads the auth flag,
 * the home-lock flag and the marking type once, waits through a short countdown, and then
 * publishes a single PreparingNavigation state that carries the Activity class to open. Observers
 * of the state get no navigation target until that countdown ends.
 */
package net.solnorix.kiosk.android.presentation.splash

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import net.solnorix.kiosk.android.common.extension.safeLaunch
import net.solnorix.kiosk.android.domain.usecase.GetMarkingTypeUseCase
import net.solnorix.kiosk.android.domain.usecase.IsAuthUseCase
import net.solnorix.kiosk.android.domain.usecase.IsHomeLockedUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelState
import net.solnorix.kiosk.android.presentation.home.HomeActivity
import net.solnorix.kiosk.android.presentation.login.LoginActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact.MarkingPointWithoutContactActivity

class SplashViewModel @Inject constructor(
    private val isAuthUseCase: IsAuthUseCase,
    private val isHomeLockedUseCase: IsHomeLockedUseCase,
    private val markingType: GetMarkingTypeUseCase,
) : ViewModelState<SplashViewModel.State, SplashAction>() {

    /**
     * CheckNavigation is the only action, so each dispatch starts its own read-and-countdown job.
     */
    override fun dispatchAction(action: SplashAction) {
        when (action) {
            is SplashAction.CheckNavigation -> onCheckingNavigation()
        }
    }

    private fun onCheckingNavigation() {
        // All three use cases run before the countdown starts, so anything that changes during the
        // wait is not seen here.
        safeLaunch {
            val isAuth = isAuthUseCase()
            val isHomeLocked = isHomeLockedUseCase()
            val type = markingType()

            // Count down with a delay per step, then navigate when it reaches zero
            (MAX_COUNTER - 1 downTo 0).asFlow()
                .onEach { delay(DELAY_BETWEEN_COUNTER) }
                .collect { if (it == 0) handleNavigation(isAuth, isHomeLocked, type) }

        }
    }

    /**
     * An unauthenticated user always goes to login; otherwise hasPin, fed from isHomeLocked, picks
     * the marking screen of the stored type over HomeActivity: the contactless one for type 1, the
     * with-contact MarkingPointActivity for any other.
     */
    internal fun handleNavigation(isAuth: Boolean, hasPin: Boolean, type: Int) {
        if (isAuth) {
            if (hasPin) {
                val target = if (type == 1) MarkingPointWithoutContactActivity::class.java else MarkingPointActivity::class.java
                setState(State.PreparingNavigation(target))
            } else {
                setState(State.PreparingNavigation(HomeActivity::class.java))
            }
        } else {
            setState(State.PreparingNavigation(LoginActivity::class.java))
        }
    }

    /**
     * This is the only State subtype, so every emitted state is a navigation request holding the
     * target Activity class.
     */
    sealed class State {
        class PreparingNavigation(val target: Class<*>) : State()
    }

    companion object {
        /**
         * The countdown runs from MAX_COUNTER - 1 down to 0, emitting 1 and then 0. Each value
         * waits DELAY_BETWEEN_COUNTER first, so navigation fires once, about 2000 ms after the use
         * cases return.
         */
        private const val MAX_COUNTER: Int = 2
        private const val DELAY_BETWEEN_COUNTER = 1000L
    }
}
