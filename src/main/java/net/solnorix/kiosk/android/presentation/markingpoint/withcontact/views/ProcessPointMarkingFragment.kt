/*
 * Shows the outcome of a point-marking attempt. It reads an optional photo path from the
 * navigation arguments, then collects the activity-shared view model's state while the fragment is
 * started, updating the description panel, preview and frame images for each state. Every state
 * except Processing starts a short countdown that deletes the photo and finishes the host
 * activity. On destroy, it cancels WorkManager jobs tagged "checkImageTag".
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.work.WorkManager
import androidx.work.await
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.common.extension.convertToScaledBitmap
import net.solnorix.kiosk.android.common.extension.hide
import net.solnorix.kiosk.android.presentation.markingpoint.view.CameraDescriptionAction
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointState
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointViewModel
import net.solnorix.kiosk.databinding.FragmentProcessPointMarkingBinding
import timber.log.Timber
import java.io.File

@AndroidEntryPoint
class ProcessPointMarkingFragment : Hilt_ProcessPointMarkingFragment() {
    private lateinit var binding: FragmentProcessPointMarkingBinding
    /**
     * Set only from the navigation argument in initUI. When no path was passed it stays null, so
     * the preview calls below pass null and the delete in the countdown does nothing.
     */
    var photoFile: File? = null
    /**
     * Scoped to the host activity, so this fragment sees the same state stream as any other screen
     * of that activity that uses this view model.
     */
    val markingPointViewModel: MarkingPointViewModel by activityViewModels()
    private val args: ProcessPointMarkingFragmentArgs by navArgs()

    private var isPhotoFlow: Boolean = true

    companion object {
        /**
         * The countdown emits 2, 1, 0 and waits 500 ms before each value, so the activity finishes
         * about 1500 ms after a final state arrives.
         */
        private const val TOTAL_TIME_TO_BACK = 3
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProcessPointMarkingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUI must run before subscribeToState so that photoFile and isPhotoFlow are set before
        // the first state draws the preview.
        initUI()
        subscribeToState()
    }

    private fun initUI() {
        // With a null path nothing here runs: the description panel gets no Init action and
        // photoFile stays null.
        args.absolutePath?.let {
            isPhotoFlow = true
            binding.pictureDescription.dispatchAction(
                CameraDescriptionAction.Init(getString(R.string.validating))
            )
            photoFile = File(it)
        }
    }

    /**
     * Replaces the centre image with the given drawable resource; changeFaceImageBox does the same
     * for the frame around it.
     */
    private fun changeFaceImage(id: Int) {
        binding.ivCenterImage.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                id
            )
        )
    }

    private fun changeFaceImageBox(id: Int) {
        binding.ivCenterBox.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                id
            )
        )
    }

    private fun subscribeToState() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts from the
            // flow when it is started again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                markingPointViewModel.state.collect {
                    handleState(it)
                }
            }
        }
    }

    /**
     * Each branch sets the description text and then the images, using isPhotoFlow to pick which
     * views change. Every branch except Processing calls countDownToBack, so each such state that
     * arrives launches its own countdown.
     */
    private fun handleState(state: MarkingPointState) {
        when (state) {
            is MarkingPointState.Processing -> {
                binding.pictureDescription.dispatchAction(
                    CameraDescriptionAction.Process
                )
                if (isPhotoFlow) {
                    changeFaceImage(R.drawable.ic_facial_normal)
                    changeFaceImageBox(R.drawable.ic_photo_frame_blue)
                } else {
                    binding.ivCenterImage.hide()
                    changeFaceImageBox(R.drawable.ic_qr_blue_two)
                }
            }
            is MarkingPointState.ErrorTimerOut -> {
                // ErrorTimerOut and ConnectionError show the same saved-without-connection
                // message, so both read as a registration kept locally rather than a failure.
                val savedMessage = getString(R.string.text_register_saved)
                if (isPhotoFlow) {
                    // When photoFile is null, the safe call yields null and the preview is
                    // cleared. Both overlay images are hidden so the captured photo is shown on
                    // its own.
                    binding.ivPreview.setImageBitmap(photoFile?.convertToScaledBitmap())
                    binding.ivCenterImage.hide()
                    binding.ivCenterBox.hide()
                } else {
                    binding.ivCenterImage.hide()
                    changeFaceImageBox(R.drawable.ic_qr_white_two)
                }
                binding.pictureDescription.dispatchAction(
                    CameraDescriptionAction.ShowWithoutConnection(
                        savedMessage
                    )
                )
                countDownToBack()
            }
            is MarkingPointState.Success -> {
                binding.pictureDescription.dispatchAction(
                    CameraDescriptionAction.Success(
                        state.userName
                    )
                )
                if (isPhotoFlow) {
                    binding.ivPreview.setImageBitmap(photoFile?.convertToScaledBitmap())
                    binding.ivCenterImage.hide()
                    binding.ivCenterBox.hide()
                } else {
                    binding.ivCenterImage.hide()
                    changeFaceImageBox(R.drawable.ic_qr_white_two)
                }
                countDownToBack()
            }
            is MarkingPointState.Error -> {
                // Only the generic log line is written here; the state's message goes to the
                // description panel below.
                Timber.e("ErrorError")
                binding.pictureDescription.dispatchAction(
                    CameraDescriptionAction.ShowError(state.message)
                )
                if (isPhotoFlow) {
                    binding.ivPreview.setImageBitmap(photoFile?.convertToScaledBitmap())
                    binding.ivCenterImage.hide()
                    binding.ivCenterBox.hide()
                } else {
                    binding.ivCenterImage.hide()
                    changeFaceImageBox(R.drawable.ic_qr_red_two)
                }
                countDownToBack()
            }
            is MarkingPointState.ConnectionError -> {
                val savedMessage = getString(R.string.text_register_saved)
                binding.pictureDescription.dispatchAction(
                    CameraDescriptionAction.ShowWithoutConnection(
                        savedMessage
                    )
                )
                if (isPhotoFlow) {
                    binding.ivPreview.setImageBitmap(photoFile?.convertToScaledBitmap())
                    binding.ivCenterImage.hide()
                    binding.ivCenterBox.hide()
                } else {
                    binding.ivCenterImage.hide()
                    changeFaceImageBox(R.drawable.ic_qr_white_two)
                }
                countDownToBack()
            }
            else -> {
                val errorMsg = getString(R.string.text_unknown_error)
                binding.pictureDescription.dispatchAction(
                    CameraDescriptionAction.ShowError(
                        errorMsg
                    )
                )
                if (isPhotoFlow) {
                    binding.ivPreview.setImageBitmap(photoFile?.convertToScaledBitmap())
                    binding.ivCenterImage.hide()
                    binding.ivCenterBox.hide()
                } else {
                    binding.ivCenterImage.hide()
                    changeFaceImageBox(R.drawable.ic_qr_red_two)
                }
                countDownToBack()
            }
        }
    }

    private fun countDownToBack() {
        lifecycleScope.launch {
            // The countdown runs only while the fragment is started. If it stops partway, the
            // block is cancelled and starts again from 2 on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (TOTAL_TIME_TO_BACK - 1 downTo 0)
                    .asFlow()
                    .onEach { delay(500) }
                    .collect {
                        if (it == 0) {
                            // The photo is deleted before the activity finishes, so the captured
                            // file does not outlive this screen.
                            photoFile?.delete()
                            requireActivity().finish()
                        }
                    }
            }
        }
    }

    override fun onDestroy() {
        // Dropped first so that nothing reading photoFile after this point can reach the file.
        photoFile = null
        // Cancels every job tagged "checkImageTag". Failures are only logged so they never block
        // super.onDestroy(). NonCancellable keeps the destroy's cancel of lifecycleScope from
        // ending this before the jobs are cancelled.
        lifecycleScope.launch(NonCancellable) {
            try {
                // The application context is used so the WorkManager instance does not depend on
                // the fragment's own context.
                val workManager = WorkManager.getInstance(
                    requireContext().applicationContext
                )

                // This transforms the ListenableFuture in a coroutine.
                val workInfos = workManager.getWorkInfosByTag("checkImageTag").await()

                // It's possible that there's more than one work associated with the tag.
                for (workInfo in workInfos) {
                    // Each cancel returns an Operation; awaiting its result suspends until that
                    // cancel completes or throws, and any exception goes to the catch below.
                    workManager.cancelWorkById(workInfo.id).result.await()
                }
            } catch (ex: Exception) {
                Timber.e(ex)
            }
        }
        // Called after the launch so that the lifecycle-scope cancel it triggers cannot stop the
        // NonCancellable block.
        super.onDestroy()
    }
}
