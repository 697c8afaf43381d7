/*
 * Shows stored marking records in a paged list and drives their upload. The activity sends
 * MarkingsAction requests to MarkingsViewModel and renders each MarkingsState it collects. Fetched
 * pages are appended to allMarkings, which backs the adapter, while upload status updates drive
 * the progress bar, status text and upload button. Three filter buttons pick which records are
 * paged in, and each switch clears the list and restarts paging. Scrolling to the end requests the
 * next page, guarded by isLoading and isFinished, and scrolling stays locked during an upload
 * until the list is reset.
 */
package net.solnorix.kiosk.android.presentation.markings

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.data.database.RegisterEntity
import net.solnorix.kiosk.android.presentation.common.views.AdapterDivider
import net.solnorix.kiosk.android.presentation.markings.adapters.MarkingListAdapter
import net.solnorix.kiosk.databinding.ActivityMarkingsBinding

@AndroidEntryPoint
class MarkingsActivity : Hilt_MarkingsActivity() {

    private lateinit var binding: ActivityMarkingsBinding
    /**
     * Set once a page arrives with fewer than 25 records, which stops further page requests until
     * renderStateFilter clears it.
     */
    private var isFinished = false
    /**
     * True while a page request is outstanding; onDataReady or an Error state clears it.
     */
    private var isLoading = false
    /**
     * Read by layoutManager; false during an upload, so the list can neither scroll nor page.
     */
    private var isScrollEnabled = true
    /**
     * Flips each time progressBarRunnable runs, so successive runs swap between fade-out and
     * fade-in.
     */
    private var isProgressBarOpacityMode = false
    private lateinit var markingsAdapter: MarkingListAdapter
    private val viewModel: MarkingsViewModel by viewModels()
    /**
     * Chooses which request paging sends and how the upload button is labelled; the list opens on
     * LOCAL.
     */
    private var filterMarkings = FilterMarking.LOCAL

    /**
     * Accumulates every page received for the current filter; the same list is handed to the
     * adapter and to UploadMarkings.
     */
    private val allMarkings: MutableList<RegisterEntity> = mutableListOf()
    private val handler = Handler(Looper.getMainLooper())


    /**
     * Vertical scrolling follows isScrollEnabled, so locking it also stops the scroll listener
     * from reaching the end and paging.
     */
    val layoutManager = object : LinearLayoutManager(this) {
        override fun canScrollVertically(): Boolean {
            return isScrollEnabled
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMarkingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Subscribing before initUI works because repeatOnLifecycle only collects from STARTED, by
        // which time initUI has created markingsAdapter.
        subscribeToState()
        initUI()
    }

    private fun initUI() {
        binding.ivBack.setOnClickListener { finish() }
        binding.btnUpload.isEnabled = true
        binding.btnUpload.setOnClickListener {
            // Uploads whatever has been paged into allMarkings so far and locks scrolling until
            // renderStateFilter unlocks it.
            viewModel.dispatchAction(MarkingsAction.UploadMarkings(allMarkings))
            isScrollEnabled = false
        }
        binding.progressBar.visibility = View.INVISIBLE
        binding.infoStatus.visibility = View.INVISIBLE

        // Each filter button highlights itself, empties the list and resets paging, then requests
        // records with true, whereas scroll-triggered requests pass false.
        binding.localButton.setOnClickListener {
            filterMarkings = FilterMarking.LOCAL
            renderStateFilter()
            viewModel.dispatchAction(MarkingsAction.GetPendingMarkings(true))
        }

        binding.syncedButton.setOnClickListener {
            filterMarkings = FilterMarking.SYNCED
            renderStateFilter()
            viewModel.dispatchAction(MarkingsAction.GetSyncedMarkings(true))
        }

        binding.allButton.setOnClickListener {
            filterMarkings = FilterMarking.ALL
            renderStateFilter()
            viewModel.dispatchAction(MarkingsAction.GetAllMarkings(true))
        }


        markingsAdapter = MarkingListAdapter(allMarkings)

        binding.recycleViewMarkings.apply {
            adapter = markingsAdapter
            addItemDecoration(
                AdapterDivider(
                    binding.root.context,
                    resources.getDimension(R.dimen.small_15).toInt(),
                    -1
                )
            )
        }
        binding.recycleViewMarkings.layoutManager = layoutManager
        binding.recycleViewMarkings.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The last item is in view when the visible child count plus the first visible
                // position reaches the item count: with 25 items, 8 children shown and position 17
                // first, 8 + 17 = 25 triggers a request. A first position of -1, as on an empty
                // list, never does.
                val viewItems = layoutManager.childCount
                val totalItems = layoutManager.itemCount
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                if (!isLoading && !isFinished && (viewItems + firstVisibleItem) >= totalItems && firstVisibleItem >= 0) {
                    // Set before dispatching so repeated onScrolled calls don't request the same
                    // page twice. onDataReady or a failed fetch clears it.
                    isLoading = true
                    // end of the list reached: request the next page for the current filter
                    when (filterMarkings) {
                        FilterMarking.LOCAL -> viewModel.dispatchAction(MarkingsAction.GetPendingMarkings(false))
                        FilterMarking.SYNCED -> viewModel.dispatchAction(MarkingsAction.GetSyncedMarkings(false))
                        FilterMarking.ALL -> viewModel.dispatchAction(MarkingsAction.GetAllMarkings(false))
                    }
                }
            }
        })
    }

    private fun subscribeToState() {
        lifecycleScope.launch {
            // Collection runs only while the activity is started, is cancelled on stop and resumes
            // on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    handleState(it)
                }
            }
        }
    }

    private fun handleState(state: MarkingsState) {
        when (state) {
            is MarkingsState.Initial -> Unit

            MarkingsState.Loading -> handleLoadingView(true)

            is MarkingsState.Error -> {
                // A failed page fetch ends the load, so scrolling can request the page again.
                isLoading = false
                showMessage(state.errorResource)
            }

            is MarkingsState.MarkingsReady -> {
                // A page shorter than 25 is taken as the last one: 25 records leave paging open,
                // 10 records end it. Records are appended, not replaced, because a filter switch
                // has already cleared the list.
                if (state.markings.size < 25) {
                    isFinished = true
                }
                allMarkings.addAll(state.markings)
                onDataReady(allMarkings)
            }

            MarkingsState.SuccessUpload -> showMessage(R.string.text_upload_markings_successful)
            is MarkingsState.MarkingsStatus -> handleMarkingStatus(state)
        }
    }

    /**
     * Renders one upload progress update: it shows the loading view, refreshes the list with the
     * remaining records, then sets progress and text by phase. With 30 of 120 uploaded the bar
     * shows 25. A resourceMessage marks a failure, shown in red with the button enabled again.
     * After the upload completes, verification progress is quantityVerified over quantityUploaded,
     * so 15 of 30 gives 50.
     */
    private fun handleMarkingStatus(state: MarkingsState.MarkingsStatus) {
        handleLoadingView(true)
        val localState = state.result
        markingsAdapter.updateData(localState.remainMarkings)
        if (localState.quantityUploaded > 0) {
            val progressPercentage = (localState.quantityUploaded.toFloat() / localState.total) * 100
            binding.progressBar.progress = progressPercentage.toInt()
        }


        if (localState.resourceMessage != null) {
            binding.infoStatus.text = getString(localState.resourceMessage)
            binding.infoStatus.setTextColor(getColor(R.color.red_200))
            binding.btnUpload.isEnabled = true
            setTextBtnUpload(localState.remainMarkings.size)
        } else if (!localState.uploadComplete) {
            binding.infoStatus.text = getString(
                R.string.text_uploading_markings_status,
                localState.quantityUploaded.toString(),
                localState.total.toString()
            )
            binding.infoStatus.setTextColor(getColor(R.color.white))
            binding.btnUpload.text = getString(R.string.text_btn_uploading_markings)
        }

        if (localState.uploadComplete) {
            if (!localState.verifyingHash) {
                binding.progressBar.progress = 0
                binding.infoStatus.text =
                    getString(R.string.text_markings_uploaded, localState.quantityUploaded.toString())
            } else {

                binding.infoStatus.text = getString(
                    R.string.text_markings_confirmed_status,
                    localState.quantityVerified.toString(),
                    localState.quantityUploaded.toString()
                )
            }

            // Posting the runnable schedules one fade step. While hashes are being verified it is
            // removed again before it can run, so the bar only flashes when the upload is complete
            // and no verification is in progress.
            handler.post(progressBarRunnable)

            if (localState.verifyingHash) {
                handler.removeCallbacks(progressBarRunnable)
                binding.progressBar.animation = null
                binding.progressBar.progress = 0

                lifecycleScope.launch {
                    if (localState.quantityVerified > 0) {
                        val progressPercentage =
                            (localState.quantityVerified.toFloat() / localState.quantityUploaded) * 100
                        binding.progressBar.progress = progressPercentage.toInt()
                    }
                }
            }

            binding.btnUpload.text = getString(R.string.text_verifying_markings)
        }

        // When the whole run ends, the status stays visible for three seconds; then the view
        // returns to idle, the list is reset and pending records are requested again with true.
        if (localState.isFinished) {
            setTextBtnUpload(localState.remainMarkings.size)
            lifecycleScope.launch {
                delay(3000L)
                handleLoadingView(false)
                renderStateFilter()
                viewModel.dispatchAction(MarkingsAction.GetPendingMarkings(true))
            }
        }
    }

    /**
     * Forces the bar full and plays one fade, alternating direction on each run via
     * isProgressBarOpacityMode.
     */
    private val progressBarRunnable = Runnable {
        binding.progressBar.animation =
            AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        val fadeAnimation = if (isProgressBarOpacityMode) AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.fade_out
        )
        else AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        binding.progressBar.progress = 100
        binding.progressBar.startAnimation(fadeAnimation)
        isProgressBarOpacityMode = !isProgressBarOpacityMode
    }


    /**
     * Called after each page is appended. It clears isLoading so the next scroll can page, labels
     * the button with the total loaded so far and enables upload only for a non-empty LOCAL list.
     */
    private fun onDataReady(registers: List<RegisterEntity>) {
        markingsAdapter.notifyDataSetChanged()
        isLoading = false
        setTextBtnUpload(registers.size)
        binding.btnUpload.isEnabled = registers.isNotEmpty() && filterMarkings == FilterMarking.LOCAL
        binding.progressBar.visibility = View.GONE
        binding.progressBar.progress = 0
        binding.infoStatus.visibility = View.GONE
    }

    private fun showMessage(messageResource: Int) {
        Toast.makeText(this, messageResource, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows or hides the progress bar and status text together; the upload button is disabled
     * exactly while they are shown.
     */
    private fun handleLoadingView(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.infoStatus.visibility = View.VISIBLE
            binding.btnUpload.isEnabled = false
        } else {
            binding.progressBar.visibility = View.GONE
            binding.infoStatus.visibility = View.GONE
            binding.btnUpload.isEnabled = true
        }
    }


    /**
     * On LOCAL, zero records shows the finished text, and any other count goes through the plural
     * resource, so 1 and 3 can pick different wordings; other filters show a plain count.
     */
    private fun setTextBtnUpload(quantity: Int) {
        if (filterMarkings == FilterMarking.LOCAL) {
            binding.btnUpload.text = if (quantity == 0)
                getString(R.string.text_info_status_finished)
            else
                resources.getQuantityString(
                    R.plurals.btn_upload_markings,
                    quantity,
                    quantity
                )
        } else {
            binding.btnUpload.text = getString(R.string.text_btn_markings_count, quantity.toString())
        }
    }

    /**
     * Highlights the chosen filter after resetting all three, then empties the list and resets
     * paging and scrolling, so the next MarkingsReady starts a fresh list.
     */
    private fun renderStateFilter() {
        configureFilterToDefault()
        when (filterMarkings) {
            FilterMarking.LOCAL -> {
                binding.localButton.background = AppCompatResources.getDrawable(
                    applicationContext,
                    R.drawable.semi_rounded_left_background
                )
                binding.localButton.backgroundTintList = getColorStateList(R.color.blue_700)
            }

            FilterMarking.SYNCED -> binding.syncedButton.setBackgroundColor(
                resources.getColor(
                    R.color.blue_700,
                    null
                )
            )

            FilterMarking.ALL -> {

                binding.allButton.background = AppCompatResources.getDrawable(
                    applicationContext,
                    R.drawable.semi_rounded_right_background
                )
                binding.allButton.backgroundTintList = getColorStateList(R.color.blue_700)
            }

        }
        allMarkings.clear()
        markingsAdapter.updateData(allMarkings)
        isFinished = false
        isScrollEnabled = true
    }

    /**
     * Paints all three buttons in the unselected colour; the end buttons keep their rounded
     * drawables and the middle one takes a flat colour.
     */
    private fun configureFilterToDefault() {
        binding.localButton.background = AppCompatResources.getDrawable(
            applicationContext,
            R.drawable.semi_rounded_left_background
        )
        binding.localButton.backgroundTintList = getColorStateList(R.color.blue_300)
        binding.syncedButton.setBackgroundColor(resources.getColor(R.color.blue_300, null))
        binding.allButton.background = AppCompatResources.getDrawable(
            applicationContext,
            R.drawable.semi_rounded_right_background
        )
        binding.allButton.backgroundTintList = getColorStateList(R.color.blue_300)
    }

    companion object {
        enum class FilterMarking { LOCAL, SYNCED, ALL }
    }
}
