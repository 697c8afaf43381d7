/*
 * Actions sent to the view model: fetch the data, or search with a typed pattern.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister.search

sealed class RegisteredPeopleAction {
    object FetchData : RegisteredPeopleAction()
    class HandleSearch(val pattern: String) : RegisteredPeopleAction()
}
