/*
 * Declares the one method used to supply dependencies to a SearchPeopleActivity.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister.search;

public interface SearchPeopleActivity_GeneratedInjector {
  void injectSearchPeopleActivity(SearchPeopleActivity searchPeopleActivity);
}
