/*
 * Shows a photo being registered for an object, then leaves the screen on its own. onCreate keeps
 * the screen on and puts the state view into processing. If the intent carries a photo path, it
 * sends that photo and the object id to the view model. While the activity is started, it collects
 * the view model's state. Success or failure shows the scaled photo, hides the center image and
 * box, updates the state view and starts a countdown that ends in a back press. photoFile is set
 * in initUI and read again in handleState.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister

import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.solnorix.kiosk.android.common.extension.convertToScaledBitmap
import net.solnorix.kiosk.android.common.extension.hide
import net.solnorix.kiosk.android.presentation.markingpoint.view.PhotoRegisterStateView
import net.solnorix.kiosk.databinding.ActivityProcessPhotoRegisterBinding
import timber.log.Timber

@AndroidEntryPoint
class ProcessPhotoRegisterActivity : Hilt_ProcessPhotoRegisterActivity() {

    companion object {
        /**
         * Number of countdown steps: 5 yields the values 4, 3, 2, 1, 0.
         */
        private const val TOTAL_TIME_TO_BACK = 5
    }
    override val viewTag: String
        get() = ProcessPhotoRegisterActivity::class.simpleName ?: ""

    private val viewModel by viewModels<ProcessPhotoRegisterViewModel>()
    private lateinit var binding: ActivityProcessPhotoRegisterBinding
    /**
     * Stays null when the intent has no photo path, so the preview then gets a null bitmap.
     */
    private var photoFile: File?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.e("Inicio de activity")
        binding = ActivityProcessPhotoRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        initUI()
        subscribeToState()
    }

    private fun initUI() {
        binding.photoRegisterView.dispatchAction(PhotoRegisterStateView.Action.Process)

        // Both extras are read as strings, and only a present photo path triggers a request.
        // Without one, the view stays in its processing state.
        val photoPath = intent.extras?.getString("photo_path")
        val objectId = intent.extras?.getString("object_id")

        if (photoPath != null) {
            photoFile = File(photoPath)
            viewModel.dispatchAction(ProcessPhotoRegisterViewModel.Action.RegisterPhoto(objectId!!,photoFile!!))
        }
    }

    private fun changeFaceImage(id:Int){

        binding.ivCenterImage.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                id
            )
        )

    }


    private fun subscribeToState() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and relaunched when it
            // starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { handleState(it) }
            }
        }
    }


    private fun handleState(state: ProcessPhotoRegisterViewModel.State) {


        // Only the two outcome states change the UI, and any other state is ignored.
        if (state is ProcessPhotoRegisterViewModel.State.PhotoRegistrationSuccessful) {

            binding.ivPreview.setImageBitmap(photoFile?.convertToScaledBitmap())
            binding.ivCenterImage.hide()
            binding.ivCenterBox.hide()
            binding.photoRegisterView.dispatchAction(PhotoRegisterStateView.Action.Success)
            countDownToBack()

        } else if (state is ProcessPhotoRegisterViewModel.State.PhotoRegistrationFailed) {
           Log.e("Process","Ramon 2")
            binding.photoRegisterView.dispatchAction(PhotoRegisterStateView.Action.ShowError)
            binding.ivPreview.setImageBitmap(photoFile?.convertToScaledBitmap())
            binding.ivCenterImage.hide()
            binding.ivCenterBox.hide()
            countDownToBack()

        }
    }


    private fun countDownToBack() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (TOTAL_TIME_TO_BACK-1 downTo 0).asFlow()
                    .onEach { delay(700) }
                    .collect {
                        // If the activity stops, the block is cancelled and the countdown restarts
                        // from 4 on the next start.
                        if (it==0)onBackPressed()
                    }
            }
        }
    }
}
