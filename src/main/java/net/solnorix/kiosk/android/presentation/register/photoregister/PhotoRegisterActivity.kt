/*
 * Takes a front-camera photo for a person picked in SearchPeopleActivity and passes it to
 * ProcessPhotoRegisterActivity. onCreate asks for the camera permission; once it is granted,
 * CameraX binds a preview and an ImageCapture to this activity's lifecycle and enables the
 * shutter. The view model holds the picked person: its navigation flow opens the search screen,
 * whose result goes back through onViewResult, and its state flow puts the picked name on the
 * selector. A successful capture sends the file's path and the view model's objectId on.
 */
package net.solnorix.kiosk.android.presentation.register.photoregister

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.common.FileUtils
import net.solnorix.kiosk.android.presentation.register.photoregister.search.SearchPeopleActivity
import net.solnorix.kiosk.android.presentation.utils.ImageSaved
import net.solnorix.kiosk.databinding.ActivityPhotoRegisterBinding
import timber.log.Timber

/**
 * Hilt makes Hilt_PhotoRegisterActivity the superclass, so viewModels() below goes through the
 * Hilt factory.
 */
@AndroidEntryPoint
class PhotoRegisterActivity : Hilt_PhotoRegisterActivity() {

    private lateinit var binding: ActivityPhotoRegisterBinding
    private val viewModel by viewModels<PhotoRegisterViewModel>()
    /**
     * Null until startCamera's listener builds it; takePhoto returns without capturing while it is
     * still null.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * SearchPeopleActivity returns the picked person as "full_name" and "object_id" extras.
     */
    private val searchPeopleLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            viewModel.onViewResult(result.data?.extras)
        }

    /**
     * A refusal shows a toast and finishes the activity; a grant starts the camera.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                startCamera()
            } else {
                Toast.makeText(this, getString(R.string.permissions_not_granted), Toast.LENGTH_SHORT).show()
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
        subscribeToState()
        subscribeToNav()
        // Launched after the binding, listeners and collectors are set up, so a grant reaches
        // startCamera with the views already inflated.
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun initUI() {
        binding.ivBack.setOnClickListener { finish() }
        binding.selectPeople.setOnClickListener {
            viewModel.dispatchAction(PhotoRegisterAction.SelectRegisteredPerson)
        }
        // Stays disabled until startCamera has bound the capture use case.
        binding.btnTakePhoto.isEnabled = false
        binding.btnTakePhoto.setOnClickListener {
            // A photo is taken only for a picked person; until then the button opens the search.
            if (viewModel.objectId.isBlank()) {
                viewModel.dispatchAction(PhotoRegisterAction.SelectRegisteredPerson)
            } else {
                // Disabled for the duration of a capture so a second tap cannot start another;
                // both ImageSaved callbacks enable it again.
                binding.btnTakePhoto.isEnabled = false
                lifecycleScope.launch { takePhoto() }
            }
        }
    }

    private fun subscribeToState() {
        lifecycleScope.launch {
            // Collects only while the screen is STARTED and restarts on each return, so the name
            // is not set on a stopped screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if (state is PhotoRegisterViewModel.State.SelectedPerson) {
                        binding.selectPeople.text = state.fullName
                    }
                }
            }
        }
    }

    private fun subscribeToNav() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every navigation event opens the search screen, whatever its value; the pick
                // comes back through searchPeopleLauncher.
                viewModel.navigation.collect {
                    searchPeopleLauncher.launch(Intent(this@PhotoRegisterActivity, SearchPeopleActivity::class.java))
                }
            }
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            // get() does not block: the listener runs on the main executor only after the future
            // has completed.
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            imageCapture = ImageCapture.Builder().build()
            try {
                // Clearing earlier bindings first lets a repeated startCamera call bind again
                // without clashing with use cases already bound.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture)
                binding.btnTakePhoto.isEnabled = true
            } catch (exc: Exception) {
                // A failed bind is only logged; the shutter stays disabled, so no capture can be
                // started.
                Timber.e(exc, "Use case binding failed")
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private suspend fun takePhoto() {
        val capture = imageCapture ?: return
        val photoFile = FileUtils.createDefaultFile(this)
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        capture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            ImageSaved(
                {
                    binding.btnTakePhoto.isEnabled = true
                    // On success the path goes forward; this activity is not finished, so it stays
                    // beneath the next screen.
                    navToProcessPhotoRegister(photoFile)
                },
                { errorMsg ->
                    binding.btnTakePhoto.isEnabled = true
                    Timber.e("Photo capture failed: $errorMsg")
                }
            )
        )
    }

    private fun navToProcessPhotoRegister(photoFile: File) {
        val intent = Intent(this, ProcessPhotoRegisterActivity::class.java)
        intent.putExtra("photo_path", photoFile.absolutePath)
        // objectId is read from the view model when the photo is saved, not when the shutter was
        // pressed.
        intent.putExtra("object_id", viewModel.objectId)
        startActivity(intent)
    }
}
