/*
 * Names three navigation targets for the splash screen: login, home and WITHOUT_CONTACT_VIEW.
 */
package net.solnorix.kiosk.android.presentation.splash

enum class NavSplash {
    LOGIN_VIEW,
    HOME_VIEW,
    WITHOUT_CONTACT_VIEW
}
