/*
 * Shows a dialog the user cannot dismiss, which runs a two-phase sync of local markings (upload,
 * then verification) and reports its progress. A collector on the view model's state flow handles
 * each state: Initial starts the load, TotalMarkings sizes the progress bar, and each success
 * state moves the bar and rewrites the status text. The action button dispatches the sync action.
 * While loading, a main-thread handler pulses the bar, and any progress update, error or button
 * re-enable stops it. After verification finishes, the dialog cancels itself after a delay.
 */
package net.solnorix.kiosk.android.presentation.common.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.SyncLocalMarkingsAction
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.SyncLocalMarkingsDialogViewModel
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.SyncLocalMarkingsDialogViewModel.State
import net.solnorix.kiosk.databinding.DialogSyncLocalMarkingsBinding

private const val INITIAL_PROGRESS_SIZE = 0
/**
 * Milliseconds the dialog stays open after verification finishes, before it cancels itself.
 */
private const val INTERVAL_UNTIL_CLOSE_DIALOG = 5000L

@AndroidEntryPoint
class SyncLocalMarkingsDialog : Hilt_SyncLocalMarkingsDialog() {

    private val viewModel by viewModels<SyncLocalMarkingsDialogViewModel>()
    private lateinit var binding: DialogSyncLocalMarkingsBinding

    /**
     * Flipped on each run of progressBarRunnable, so successive runs alternate between fade-out
     * and fade-in.
     */
    private var isProgressBarOpacityMode = false
    /**
     * Set by TotalMarkings; it is the upload bar's max and the base for the remaining count and
     * the verification denominator.
     */
    private var pendingToProcess = 0
    /**
     * Set by TotalMarkings, then replaced by the uploaded count in FinishedSyncMarkings; the final
     * message therefore shows the uploaded count as the total.
     */
    private var totalMarkings = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            // The back key and outside taps cannot close the dialog; the delayed cancel after
            // verification closes it.
            setCancelable(false)
        }
        // The binding must be assigned here, because the observers started in onViewCreated write
        // to it in every branch.
        binding = DialogSyncLocalMarkingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupDialog()
    }

    private fun setupObservers() {
        lifecycleScope.launch {
            viewModel.state.collect {
                when (it) {
                    // The Initial state asks the view model to load the markings.
                    State.Initial ->  viewModel.getAllMarkings()
                    State.Loading -> progressLoading()
                    is State.TotalMarkings -> {
                        totalMarkings = it.totalMarkings
                        pendingToProcess = it.pendingToProcess
                        setupProgressBarSize(pendingToProcess)
                    }
                    is State.SuccessSyncMarking -> updateProgressUploadingMarkings(it.uploadedMarking)
                    is State.SuccessVerifyMarking -> updateProgressVerifyingMarkings(it.verifiedMarking)
                    is State.FinishedSyncMarkings -> {
                        totalMarkings = it.uploadedMarking
                        binding.infoStatus.setText(getString(R.string.text_markings_uploaded, it.uploadedMarking.toString()))
                        // Zeroes the bar's max and progress once uploading is done, before
                        // verification events arrive.
                        setupProgressBarSize(INITIAL_PROGRESS_SIZE)
                    }
                    is State.FinishedVerifyMarkings -> {
                        val message = getString(R.string.text_markings_confirmed_status, it.verifiedMarkings.toString(), totalMarkings.toString())
                        updateInfoStatus(message)
                        enableSyncButton()
                        binding.progressMarkings.visibility = View.GONE
                        binding.btnAction.visibility = View.GONE

                        // Launched as a separate coroutine so the state collector keeps running
                        // during the wait; if the dialog is null, the call does nothing.
                        lifecycleScope.launch {
                            delay(INTERVAL_UNTIL_CLOSE_DIALOG)
                            dialog?.cancel()
                        }
                    }
                    is State.Error -> handleError(it.message)
                }

            }
        }
    }

    /**
     * The message is a string resource id. It is shown in red, and the button is re-enabled with
     * the pulse stopped so the user can try the sync again.
     */
    private fun handleError(message: Int) {
        binding.infoStatus.visibility = View.VISIBLE
        binding.infoStatus.setText(getString(message))
        binding.infoStatus.setTextColor(requireContext().getColor(R.color.red_200))

        enableSyncButton()
        stopLoadingAnimation()
    }

    private fun setupDialog() {
        binding.btnAction.setOnClickListener {
            viewModel.dispatchAction(SyncLocalMarkingsAction.SyncMarkingsAction)
        }
    }

    // Alternates a fade in / fade out animation on the progress bar while loading
    private val progressBarRunnable = Runnable {
        binding.progressMarkings.animation =
            AnimationUtils.loadAnimation(context, R.anim.fade_in)
        val animation = if (isProgressBarOpacityMode) {
            AnimationUtils.loadAnimation(context, R.anim.fade_out)
        } else {
            AnimationUtils.loadAnimation(context, R.anim.fade_in)
        }
        binding.progressMarkings.startAnimation(animation)
        // The runnable does not re-post itself, so it runs once per Loading state and the flag
        // picks the opposite fade next time.
        isProgressBarOpacityMode = !isProgressBarOpacityMode
    }

    /**
     * Bound to the main looper, so the posted runnable touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun progressLoading() {
        handler.post(progressBarRunnable)
        // Disabling the button also makes the progress bar visible.
        enableSyncButton(false)
    }

    private fun setupProgressBarSize(maxProgress: Int) {
        binding.progressMarkings.max = maxProgress
        binding.progressMarkings.progress = INITIAL_PROGRESS_SIZE
    }

    private fun updateProgressUploadingMarkings(uploadedMarkings: Int) {
        // For example, with 10 pending and 3 uploaded, the status reports 7 left.
        val markingsLeft = pendingToProcess - uploadedMarkings
        val message = getString(R.string.text_uploading_markings_status, totalMarkings.toString(), markingsLeft.toString())
        updateProgress(uploadedMarkings, message)
    }

    private fun updateProgressVerifyingMarkings(verifiedMarkings: Int) {
        val message = getString(R.string.text_validating_markings_status, verifiedMarkings.toString(), pendingToProcess.toString())
        updateProgress(verifiedMarkings, message)
    }

    private fun updateProgress(progress: Int, message: String) {
        // Any progress event ends the loading pulse before the bar moves.
        stopLoadingAnimation()
        updateInfoStatus(message)
        binding.progressMarkings.progress = progress
    }

    private fun enableSyncButton(enable: Boolean = true) {
        binding.btnAction.isEnabled = enable
        // The bar is visible only while the button is disabled, so enabling the button hides it.
        binding.progressMarkings.visibility =  if (!enable) View.VISIBLE else View.GONE
        if (enable) stopLoadingAnimation()
    }

    private fun stopLoadingAnimation() {
        // Removes any post that has not run yet; clearing the view's animation drops the one
        // already attached.
        handler.removeCallbacks(progressBarRunnable)
        binding.progressMarkings.animation = null
    }

    private fun updateInfoStatus(text: String) {
        binding.infoStatus.visibility = View.VISIBLE
        binding.infoStatus.setText(text)
        // White resets the color after handleError set it to red.
        binding.infoStatus.setTextColor(requireContext().getColor(R.color.white))
    }
}
