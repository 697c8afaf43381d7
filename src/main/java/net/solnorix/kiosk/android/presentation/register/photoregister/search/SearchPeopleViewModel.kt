/*
 * Loads registered people from the GetRegisteredPerson use case and shows them as DataLoaded
 * state, either the whole list or one filtered by a name search. FetchData starts collecting the
 * use case and keeps each emitted list in data. HandleSearch filters that kept list. A search made
 * before the first list arrives sets no state, because data is still null.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister.search

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import net.solnorix.kiosk.android.common.extension.safeLaunch
import net.solnorix.kiosk.android.domain.entity.RegisteredPerson
import net.solnorix.kiosk.android.domain.usecase.GetRegisteredPerson
import net.solnorix.kiosk.android.presentation.common.ViewModelState
import javax.inject.Inject

class SearchPeopleViewModel @Inject constructor(
    private val getRegisteredPerson: GetRegisteredPerson
) : ViewModelState<SearchPeopleViewModel.State, RegisteredPeopleAction>() {

    private var data: List<RegisteredPerson>? = null
    /**
     * Holds the result of the last non-empty search; every new search replaces it.
     */
    private var filteredData: List<RegisteredPerson>? = null

    override fun dispatchAction(action: RegisteredPeopleAction) {
        when (action) {
            is RegisteredPeopleAction.FetchData -> onFetchRegisteredPeople()
            is RegisteredPeopleAction.HandleSearch -> onHandleSearch(action.pattern)
        }
    }

    private fun onHandleSearch(pattern :String){
        val lowerPattern = pattern.lowercase()

        // An empty pattern shows the full kept list again without filtering.
        if (pattern.isEmpty()) {
            data?.let {
                setState(State.DataLoaded(it))
            }
        } else {
            // A person matches when the pattern, ignoring case, appears anywhere in the first or
            // last name, so "an" matches first name "Ana" and last name "Brand".
            filteredData = data?.filter { it.firstName.lowercase().contains(lowerPattern) || it.lastName.lowercase().contains(lowerPattern)
            }
            filteredData?.let { setState(State.DataLoaded(it)) }
        }
    }

    private fun onFetchRegisteredPeople() {
        safeLaunch {
            getRegisteredPerson()
                .catch { }
                .collect{
                    // The latest emitted list is kept so that later searches filter the newest
                    // data.
                    data = it
                    setState(State.DataLoaded(it))
                }
        }
    }

    sealed class State {
        class DataLoaded(val registeredPeople: List<RegisteredPerson>) : State()
    }
}
