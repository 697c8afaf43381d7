/*
 * Shows the outcome of registering a marking point, started either from a captured photo or from a
 * QR token passed in the launching intent. onCreate inflates the layout, keeps the screen on and
 * calls initUI, which shows a validating message and dispatches the matching view model action. It
 * then collects view model state while the activity is at least STARTED. handleState maps each
 * state to a description message and to center images that depend on isPhotoFlow. Every state
 * except Processing starts countDownToBack, which deletes the photo and finishes the activity
 * after three 700 ms steps.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.common.extension.convertToScaledBitmap
import net.solnorix.kiosk.android.common.extension.hide
import net.solnorix.kiosk.android.common.workers.RegisterWorkerDispatcher
import net.solnorix.kiosk.android.presentation.markingpoint.view.CameraDescriptionAction
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointAction
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointState
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointViewModel
import net.solnorix.kiosk.databinding.ActivityProcessPointMarkingBinding
import timber.log.Timber
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ProcessPointMarkingActivity : Hilt_ProcessPointMarkingActivity() {
    /**
     * Set only in the photo flow and stays null for a QR token, so the preview, bitmap and delete
     * calls below use safe calls and do nothing in that case.
     */
    private var photoFile: File? = null

    @Inject
    lateinit var registerWorkerDispatcher: RegisterWorkerDispatcher

    override val viewTag = ProcessPointMarkingActivity::class.simpleName.orEmpty()
    private val markingPointViewModel: MarkingPointViewModel by viewModels()
    private lateinit var binding: ActivityProcessPointMarkingBinding
    /**
     * Defaults to true and becomes false only when there is no photo_path but a qr_token is
     * present; with neither extra it stays true and no action is dispatched.
     */
    var isPhotoFlow: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("Inicio de Activity")
        binding = ActivityProcessPointMarkingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the display awake while the request is pending and while the result is shown,
        // until finish() in countDownToBack.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initUI()
        subscribeToState()
    }

    private fun initUI() {
        // photo_path is checked first, so if both extras are present the token is ignored.
        val filePath: String? = intent.extras?.getString("photo_path")
        val qrTokenData: String? = intent.extras?.getString("qr_token")

        if (filePath != null) {
            isPhotoFlow = true
            with(binding) {
                pictureDescription.dispatchAction(CameraDescriptionAction.Init(message = getString(R.string.validating)))
                photoFile = File(filePath)

                // photoFile was assigned on the previous line, so this block always dispatches;
                // let works on a non-null snapshot of the mutable property.
                photoFile?.let { file ->
                    markingPointViewModel.dispatchAction(MarkingPointAction.MarkPoint(photoFile = file))
                }
            }
        }else if(qrTokenData != null){
            isPhotoFlow = false
            with(binding) {
                pictureDescription.dispatchAction(CameraDescriptionAction.Init(message = getString(R.string.validating)))
                markingPointViewModel.dispatchAction(MarkingPointAction.MarkPointByToken(qrTokenData))
            }

        }
    }

    /**
     * Swaps the drawable of ivCenterImage to the given resource id, resolved against this
     * activity's theme.
     */
    private fun changeFaceImage(id: Int) {
        with(binding) {
            ivCenterImage.setImageDrawable(
                ContextCompat.getDrawable(
                    this@ProcessPointMarkingActivity,
                    id
                )
            )
        }
    }

    /**
     * Same as changeFaceImage but for the frame image ivCenterBox.
     */
    private fun changeFaceImageBox(id: Int) {
        with(binding) {
            ivCenterBox.setImageDrawable(
                ContextCompat.getDrawable(
                    this@ProcessPointMarkingActivity,
                    id
                )
            )
        }
    }

    /**
     * Not calling super keeps the activity open until countDownToBack finishes it.
     */
    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    private fun subscribeToState() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts a new
            // collect on return, so whatever the flow delivers to a new collector reaches
            // handleState again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                markingPointViewModel.state.collect { state ->
                    handleState(state)
                }
            }
        }
    }

    private fun handleState(state: MarkingPointState) {
        when (state) {
            is MarkingPointState.Processing -> {
                // Processing swaps to blue images: the face and photo frame in the photo flow, or
                // only the QR frame with the face hidden in the QR flow.
                binding.pictureDescription.dispatchAction(CameraDescriptionAction.Process)
                if (isPhotoFlow) {
                    changeFaceImage(R.drawable.ic_facial_normal)
                    changeFaceImageBox(R.drawable.ic_photo_frame_blue)
                } else {
                    binding.ivCenterImage.hide()
                    changeFaceImageBox(R.drawable.ic_qr_blue_two)
                }

            }

            is MarkingPointState.ErrorTimerOut -> {
                val saved = getString(R.string.text_register_saved)
                if (isPhotoFlow) {
                    // In the photo flow the captured image replaces the overlays;
                    // convertToScaledBitmap is skipped when photoFile is null.
                    binding.ivPreview.setImageBitmap(photoFile?.convertToScaledBitmap())
                    binding.ivCenterImage.hide()
                    binding.ivCenterBox.hide()
                } else {
                    binding.ivCenterImage.hide()
                    changeFaceImageBox(R.drawable.ic_qr_white_two)
                }
                binding.pictureDescription.dispatchAction(
                    CameraDescriptionAction.ShowWithoutConnection(
                        saved
                    )
                )
                // Times out with the same saved-without-connection message as ConnectionError, and
                // uses a white QR frame.
                countDownToBack()
            }

            is MarkingPointState.Success -> {
                val userName = state.userName
                // Shows the user name from the state; the QR frame turns white, as in the offline
                // cases.
                binding.pictureDescription.dispatchAction(CameraDescriptionAction.Success(userName = userName))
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
                Timber.e("ErrorError")
                val message = state.message
                binding.pictureDescription.dispatchAction(CameraDescriptionAction.ShowError(message = message))
                if (isPhotoFlow) {
                    binding.ivPreview.setImageBitmap(photoFile?.convertToScaledBitmap())
                    binding.ivCenterImage.hide()
                    binding.ivCenterBox.hide()
                } else {
                    binding.ivCenterImage.hide()
                    // Error and unknown states use the red QR frame, unlike the white one used for
                    // success and saved-offline states.
                    changeFaceImageBox(R.drawable.ic_qr_red_two)
                }
                countDownToBack()
            }

            is MarkingPointState.ConnectionError -> {
                // The record is reported as saved even without a connection, so this path closes
                // the screen like a success.
                val saved = getString(R.string.text_register_saved)
                binding.pictureDescription.dispatchAction(
                    CameraDescriptionAction.ShowWithoutConnection(
                        saved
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
                val unknownError = getString(R.string.text_unknown_error)
                binding.pictureDescription.dispatchAction(CameraDescriptionAction.ShowError(message = unknownError))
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

    // Counts down in 700 ms steps, then deletes the photo and closes the screen
    private fun countDownToBack() {
        // Each call launches its own coroutine; if several terminal states arrive, several
        // countdowns run and the first to reach zero finishes the activity.
        lifecycleScope.launch {
            // With TOTAL_TIME_TO_BACK = 3 the flow emits 2, 1, 0, each after a 700 ms delay, so 0
            // arrives after about 2100 ms. If the activity stops midway, the block restarts from
            // 2.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (TOTAL_TIME_TO_BACK - 1 downTo 0).asFlow().onEach { delay(700) }
                    .collect { remainingTime ->
                        if (remainingTime == 0) {
                            // The photo is deleted before finishing; in the QR flow photoFile is
                            // null, so nothing is deleted.
                            photoFile?.delete()
                            finish()
                        }
                    }
            }
        }
    }

    companion object {
        /**
         * Number of 700 ms steps before closing; a value of n emits n-1 down to 0.
         */
        private const val TOTAL_TIME_TO_BACK = 3
    }
}
