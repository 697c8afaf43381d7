/*
 * Actions the splash screen sends to its ViewModel; onCreate dispatches CheckNavigation once.
 */
package net.solnorix.kiosk.android.presentation.splash

sealed class SplashAction {
    object CheckNavigation : SplashAction()
}
