/*
 * Shows a CameraX preview, takes one photo for a marking point, passes the saved file to the
 * activity-scoped view model and then navigates to the processing screen. onViewCreated creates an
 * executor, launches the permission request, disables the capture button and starts collecting the
 * fragment view model's state. The Initial state wires up the UI, and OnUpdateCameraSelection
 * rebinds to the newly chosen camera. Each bind unbinds everything before it and builds a new
 * ImageCapture, and the capture button is enabled only after a successful bind or a failed
 * capture.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.common.Constant.CameraSelection
import net.solnorix.kiosk.android.common.FileUtils
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraAction
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.MarkingPointCameraViewModel
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointAction
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.viewmodel.MarkingPointViewModel
import net.solnorix.kiosk.android.presentation.utils.ImageSaved
import net.solnorix.kiosk.android.presentation.utils.setSafeOnClickListener
import net.solnorix.kiosk.databinding.FragmentMarkingPointCameraBinding
import timber.log.Timber

@AndroidEntryPoint
class MarkingPointCameraFragment : Hilt_MarkingPointCameraFragment() {

    /**
     * Assigned in onCreateView and read later by camera, permission and capture callbacks, so
     * those callbacks must only run while the view exists.
     */
    private lateinit var binding: FragmentMarkingPointCameraBinding

    /**
     * Stays null until bindCameraUseCases runs and is cleared in onDestroyView, which makes
     * takePhoto return early before a bind or after the view is gone.
     */
    private var imageCapture: ImageCapture? = null

    /**
     * Created per view in onViewCreated and shut down in onDestroyView; capture callbacks use the
     * main executor instead.
     */
    private lateinit var cameraExecutor: ExecutorService

    private val markingPointCameraViewModel: MarkingPointCameraViewModel by viewModels()
    /**
     * Activity-scoped, so the photo dispatched here is seen by other fragments of the same
     * activity; the camera view model above lives only as long as this fragment.
     */
    private val markingPointViewModel: MarkingPointViewModel by activityViewModels()

    /**
     * Starts as the front camera but is overwritten by every state emission; both the toggle and
     * the bind step compare it only against CameraSelection.FRONT.value.
     */
    private var currentCameraSelection = CameraSelection.FRONT.value
    private var currentCameraSelectionEnabled = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMarkingPointCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cameraExecutor = Executors.newSingleThreadExecutor()
        // Asks only for the first required permission; the answer goes to
        // requestPermissionLauncher. initUI may also call startCamera, so the camera can bind
        // twice, and the second bind replaces the first because bindCameraUseCases unbinds
        // everything first.
        requestPermissionLauncher.launch(REQUIRED_PERMISSIONS.first())
        // Kept disabled until a bind succeeds.
        enabledBtnTakePhoto(false)
        initState()
    }

    override fun onDestroyView() {
        imageCapture = null
        cameraExecutor.shutdownNow()
        super.onDestroyView()
    }

    private fun initState() {
        lifecycleScope.launch {
            // Collection is cancelled when the fragment drops below STARTED and restarts on
            // return. A repeated Initial state reruns initUI, where setOnClickListener replaces
            // the earlier listeners rather than adding more.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                markingPointCameraViewModel.state.collect { state ->
                    when (state) {
                        is MarkingPointCameraViewModel.State.Initial -> {
                            currentCameraSelection = state.cameraSelection
                            currentCameraSelectionEnabled = state.cameraSelectionEnabled
                            initUI()
                        }

                        is MarkingPointCameraViewModel.State.OnUpdateCameraSelection -> {
                            // Only the selection changes here; the visibility flag set by Initial
                            // is kept.
                            currentCameraSelection = state.cameraSelection
                            if (allPermissionsGranted()) {
                                startCamera()
                            } else {
                                requestCameraPermissions()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initUI() {
        // Request camera permissions
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            requestCameraPermissions()
        }

        // init UI
        binding.changeCameraContainer.visibility =
            if (currentCameraSelectionEnabled) View.VISIBLE else View.GONE
        binding.changeCamera.setOnClickListener {
            // Toggles between the two values: FRONT gives BACK, and any other value gives FRONT.
            val selection =
                if (currentCameraSelection == CameraSelection.FRONT.value)
                    CameraSelection.BACK.value else CameraSelection.FRONT.value
            // Does not rebind here; the camera switches when the view model emits
            // OnUpdateCameraSelection.
            markingPointCameraViewModel.dispatchAction(
                MarkingPointCameraAction.ChangeCameraSelector(
                    selection
                )
            )
        }
        binding.ivBack.setOnClickListener { requireActivity().finish() }
        binding.btnTakePhoto.setSafeOnClickListener {
            // Disabled before capture so a second tap cannot start another one; a failed capture
            // or a successful bind in bindCameraUseCases enables it again.
            enabledBtnTakePhoto(false)
            // Runs in the fragment's lifecycleScope, not the view's, so the launch is tied to the
            // fragment itself.
            lifecycleScope.launch {
                takePhoto()
            }
        }
    }

    /**
     * Uses the older ActivityCompat request with the host cast to MarkingPointCameraActivity, so
     * this fragment must be hosted by that activity. The result goes to the activity, not to
     * requestPermissionLauncher.
     */
    private fun requestCameraPermissions() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity() as MarkingPointCameraActivity,
                REQUIRED_PERMISSIONS,
                REQUEST_CODE_PERMISSIONS
            )
        } else {
            startCamera()
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, which registerForActivityResult requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                startCamera()
            } else {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.permissions_not_granted),
                    Toast.LENGTH_SHORT
                ).show()
                // A denial closes the whole activity, not just this screen.
                requireActivity().finish()
            }
        }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // The listener runs on the main thread once the provider future completes, so binding and
        // button updates happen on the UI thread.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases(cameraProvider)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCameraUseCases(cameraProvider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)

        // Rebuilt on every bind, so switching cameras also replaces the capture use case; the
        // default resolution asks for portrait 1080x1920.
        imageCapture = ImageCapture.Builder()
            .setDefaultResolution(Size(1080, 1920))
            .build()

        val cameraSelector = if (currentCameraSelection == CameraSelection.FRONT.value) {
            CameraSelector.DEFAULT_FRONT_CAMERA
        } else {
            CameraSelector.DEFAULT_BACK_CAMERA
        }

        try {
            // Without this, switching cameras would leave the previous camera's use cases bound
            // and the new bind could fail.
            cameraProvider.unbindAll()
            // Bound to the view's lifecycle, so CameraX stops the camera when the view is
            // destroyed.
            val camera = cameraProvider.bindToLifecycle(
                viewLifecycleOwner,
                cameraSelector,
                preview,
                imageCapture
            )
            adjustExposureCompensation(camera)
            // The button is enabled after a successful bind (and again after a failed capture); if
            // binding throws, it stays disabled.
            enabledBtnTakePhoto(true)
        } catch (exc: Exception) {
            Timber.tag(TAG).e(exc, "Use case binding failed")
        }
    }

    /**
     * Sets exposure index 5 only when it lies inside the device range. For example, range -12..12
     * sets index 5, while range -2..2 changes nothing.
     */
    private fun adjustExposureCompensation(camera: Camera) {
        val exposureState = camera.cameraInfo.exposureState
        if (exposureState.isExposureCompensationSupported) {
            val range = exposureState.exposureCompensationRange
            val maxCompensation = range.upper
            val minCompensation = range.lower

            // Apply a fixed exposure compensation index when the device supports it
            val desiredCompensation = 5
            if (desiredCompensation in minCompensation..maxCompensation) {
                camera.cameraControl.setExposureCompensationIndex(desiredCompensation)
            }
        }
    }

    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns as soon as the capture is scheduled. The outcome arrives through the ImageSaved
     * callbacks on the main executor.
     */
    private suspend fun takePhoto() {

        // Returning here leaves the button disabled, because the click handler already turned it
        // off.
        imageCapture ?: return
        Timber.e("capture: start")

        // Create output file to hold the image
        val photoFile = FileUtils.createDefaultFile(requireActivity() as AppCompatActivity)

        // Create output options object which contains the file
        val outputOptions = ImageCapture.OutputFileOptions
            .Builder(photoFile)
            .build()

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(requireContext()),
            ImageSaved(
                onImageSaved = { file ->
                    dispatchWithPhoto(file)
                },
                onError = { errorMsg ->
                    Timber.tag(TAG).e("Photo capture failed: $errorMsg")
                    enabledBtnTakePhoto(true)
                },
            )
        )
    }

    /**
     * A null file is ignored. The photo goes to the activity-scoped view model before navigating,
     * and its absolute path is passed as the navigation argument.
     */
    private fun dispatchWithPhoto(photoFile: File?) {
        photoFile ?: return
        markingPointViewModel.dispatchAction(MarkingPointAction.MarkPoint(photoFile))
        val action = MarkingPointCameraFragmentDirections
            .actionMarkingPointCameraFragmentToProcessPointMarkingFragment(photoFile.absolutePath)
        findNavController().navigate(action)
    }

    /**
     * A disabled button is drawn at half opacity.
     */
    private fun enabledBtnTakePhoto(isEnabled: Boolean) {
        binding.btnTakePhoto.isEnabled = isEnabled
        binding.btnTakePhoto.alpha = if (isEnabled) 1f else 0.5f
    }

    companion object {
        const val TAG = "CameraX"
        /**
         * Used only by the ActivityCompat request in requestCameraPermissions.
         */
        const val REQUEST_CODE_PERMISSIONS = 1
        /**
         * allPermissionsGranted checks every entry, but the launcher in onViewCreated requests
         * only the first one.
         */
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
