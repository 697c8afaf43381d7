/*
 * Screens HomeViewModel can ask HomeActivity to open; handleNav maps each to an activity.
 */
package net.solnorix.kiosk.android.presentation.home

sealed class HomeNavigation {
    object NavToMarkingPoint : HomeNavigation()
    object NavToPhotoRegister : HomeNavigation()
    object NavToLogin : HomeNavigation()
    object NavToListMarkings : HomeNavigation()
}
