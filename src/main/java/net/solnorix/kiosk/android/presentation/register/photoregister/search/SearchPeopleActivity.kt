/*
 * Shows a list of registered people on a screen that keeps the display on, lets the user type a
 * search, and returns the chosen person to the caller as an activity result. onCreate inflates the
 * binding, sets up the list and the text listener, asks the view model for data, and then collects
 * the view model's state while the activity is started. Each edit sends the full text as a search
 * action. Only loaded-data states reach the adapter, which replaces its whole list. A tap on a row
 * puts "full_name" and "object_id" extras into a RESULT_OK intent and finishes the activity.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.solnorix.kiosk.android.domain.entity.RegisteredPerson
import net.solnorix.kiosk.databinding.ActivitySearchPeopleBinding

@AndroidEntryPoint
class SearchPeopleActivity : Hilt_SearchPeopleActivity() {
    private lateinit var binding: ActivitySearchPeopleBinding
    internal val viewModel by viewModels<SearchPeopleViewModel>()
    /**
     * Null until setupRecyclerView runs; onLoadedData silently skips updates while it is null.
     */
    private var searchAdapter: SearchPeopleAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchPeopleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initUi()
        // Subscribing after initUi means the adapter already exists when the first DataLoaded
        // state is handled.
        subscribeToState()
    }

    private fun initUi() = with(binding) {
        setupRecyclerView()
        viewModel.dispatchAction(RegisteredPeopleAction.FetchData)

        etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The whole current text is sent on every edit, so clearing the field sends an
                // empty pattern.
                viewModel.dispatchAction(RegisteredPeopleAction.HandleSearch(s.toString()))
            }
        })
        ivClose.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupRecyclerView() = with(binding) {
        val layoutManager = LinearLayoutManager(this@SearchPeopleActivity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        searchAdapter = SearchPeopleAdapter(mutableListOf()).apply {
            onItemClickListener = ::onItemClick
        }
        rvPeoples.apply {
            this@apply.layoutManager = layoutManager
            adapter = searchAdapter
            setHasFixedSize(true)
        }
    }

    private fun subscribeToState() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { handleState(it) }
            }
        }
    }

    internal fun handleState(state: SearchPeopleViewModel.State) =
        when (state) {
            is SearchPeopleViewModel.State.DataLoaded -> onLoadedData(state.registeredPeople)
            else -> {}
        }

    private fun onLoadedData(data: List<RegisteredPerson>) {
        searchAdapter?.setData(data)
    }

    private fun onItemClick(item: RegisteredPerson) {
        val returnIntent = Intent()
        // Joins first and last name with one space, the same text each row shows.
        returnIntent.putExtra("full_name", "${item.firstName} ${item.lastName}")
        returnIntent.putExtra("object_id", item.objectId)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }
}
