/*
 * Runs a kiosk camera screen for marking a point without contact. Front-camera frames pass through
 * ML Kit face detection, and the faces go to the view model, whose state flow drives the UI
 * themes, the countdown, photo capture and the lock menu. Frames are also scanned for QR codes. A
 * saved photo or a scanned code hands off to ProcessPointMarkingActivity, and processingQr lets
 * only one hand-off start until onResume clears it. The analyzer is attached on resume and when
 * the menu closes, and detached on pause and when the menu opens. A Timer thread posts the clock
 * text to a main-thread Handler every second.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.util.Size
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.tasks.Task
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.common.FileUtils
import net.solnorix.kiosk.android.common.extension.hide
import net.solnorix.kiosk.android.common.extension.show
import net.solnorix.kiosk.android.presentation.common.dialog.LockMenu
import net.solnorix.kiosk.android.presentation.common.pin.PinActivity
import net.solnorix.kiosk.android.presentation.home.HomeActivity
import net.solnorix.kiosk.android.presentation.markingpoint.withcontact.ProcessPointMarkingActivity
import net.solnorix.kiosk.databinding.ActivityCameraWithoutContactBinding
import timber.log.Timber

@AndroidEntryPoint
class MarkingPointWithoutContactActivity : Hilt_MarkingPointWithoutContactActivity() {

    /**
     * Scoped to this activity; it takes actions through dispatchAction and publishes the state and
     * counterState flows collected in initState.
     */
    internal val withoutContactViewModel by viewModels<WithoutContactViewModel>()
    /**
     * Falls back to an empty string when Kotlin reports no simple name.
     */
    override val viewTag: String
        get() = MarkingPointWithoutContactActivity::class.simpleName ?: ""
    lateinit var binding: ActivityCameraWithoutContactBinding
    /**
     * A single thread, so analyzer calls run one at a time off the main thread; it is created in
     * onCreate and shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Assigned only inside the provider listener in startCamera, so bindCamera must not run before
     * that listener fires.
     */
    private lateinit var cameraProvider: ProcessCameraProvider
    private lateinit var preview: Preview
    /**
     * Stays null until the provider listener builds it; takePhoto returns early while it is null.
     */
    private var imageCapture: ImageCapture? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var faceDetector: FaceDetector? = null
    private var timer: Timer? = null
    var dialog: LockMenu? = null
    /**
     * Holds the current time for each timer tick and is reassigned on the Timer thread every
     * second.
     */
    private var mCalendar: Calendar? = null
    /**
     * Runs on cameraExecutor for every frame. Each frame goes to the face detector and, once it is
     * done with it and while no QR or photo hand-off is in progress, to the QR scanner, so the
     * frame is closed by whichever reads it last. Closing the proxy releases the frame to CameraX,
     * which delivers the next one only after that.
     */
    private val imageAnalyzer: (ImageProxy) -> Unit = { imageProxy: ImageProxy ->
        try {
            // Passing the rotation lets the detector see the frame upright whatever the device
            // orientation.
            val image = InputImage.fromMediaImage(
                imageProxy.image, imageProxy.imageInfo.rotationDegrees
            )
            faceDetector?.process(image)
                ?.addOnSuccessListener { faces: List<Face?> ->
                    if (!processingQr) {
                        checkFaces(faces)
                    }
                }
                ?.addOnCompleteListener {
                    if (!processingQr) processImageProxy(imageProxy) else imageProxy.close()
                }
        } catch (e: MlKitException) {
            // process throws before any listener is attached, so the proxy is closed here or the
            // analyzer would receive no further frames.
            Timber.tag(TAG).e("Failed to process image. Error: " + e.localizedMessage)
            imageProxy.close()
        }

    }
    /**
     * Set by a QR hand-off or a saved photo and cleared in onResume. Task listeners registered
     * without an executor run on the main thread, so those checks and sets happen there.
     */
    var processingQr: Boolean = false

    @SuppressLint("HandlerLeak")
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // obj is the two-element list built in timerStart; for example ["09:05", "AM"] is
            // shown as "09:05 AM".
            val time = msg.obj as List<String>
            binding.tvTimer.text = "${time[0]} ${time[1]}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraWithoutContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the kiosk display awake while this screen is shown.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // Must exist before initUI, because startCamera attaches the analyzer to this executor.
        cameraExecutor = Executors.newSingleThreadExecutor()
        initUI()
        initState()
    }

    override fun onResume() {
        super.onResume()
        timerStart()
        moveToForeground()
        // Reattaches the analyzer that onPause removed.
        setupImageAnalysis()
        // Clearing the flag after returning from ProcessPointMarkingActivity lets a new scan or
        // photo hand off again.
        processingQr = false
        applyDefaultTheme()
    }

    override fun onPause() {
        // Detaching first stops queued frames from feeding the view model while the screen is in
        // the background.
        clearImageAnalysis()
        moveToBackground()
        super.onPause()
    }

    override fun onDestroy() {
        timer!!.cancel()
        // shutdownNow also interrupts any analyzer task still running.
        cameraExecutor.shutdownNow()
        faceDetector?.close()
        super.onDestroy()
    }

    private fun moveToForeground() {
        withoutContactViewModel.dispatchAction(WithoutContactAction.MoveToForeground)
    }

    private fun moveToBackground() {
        withoutContactViewModel.dispatchAction(WithoutContactAction.MoveToBackground)
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request made in requestCameraPermissions is handled; other codes are ignored.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(
                    this, "Permissions not granted by the user.", Toast.LENGTH_SHORT
                ).show()
                // The screen cannot work without the camera, so it closes.
                finish()
            }
        }
    }

    private fun initUI() {
        // If permission is missing, the camera starts later from onRequestPermissionsResult.
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            requestCameraPermissions()
        }
        binding.btnMenu.setOnClickListener { withoutContactViewModel.dispatchAction(WithoutContactAction.OpenMenu) }
    }

    private fun initState() {
        // repeatOnLifecycle starts collecting each time the activity reaches STARTED and cancels
        // on STOP, so states are not applied to views while stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                subscribeToState()
            }
        }

        // A separate coroutine is needed because collecting state never returns, so a second
        // collect in the same block would never start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                withoutContactViewModel.counterState.collect {
                    binding.tvCounter.text = "$it"
                }
            }
        }
    }

    /**
     * Maps each view model state to a UI reaction. CapturingImage is the step that triggers photo
     * capture.
     */
    internal suspend fun subscribeToState() {
        withoutContactViewModel.state.collect {
            when (it) {
                is WithoutContactViewModel.State.Initial -> {
                    onInit()
                }
                is WithoutContactViewModel.State.InvalidPosition -> {
                    onInvalidPosition(it.description)
                }
                is WithoutContactViewModel.State.Preparing -> {
                    onPreparing(it.description)
                }
                is WithoutContactViewModel.State.CapturingImage -> {
                    takePhoto()
                }
                is WithoutContactViewModel.State.OpenedMenu -> {
                    openMenu(it.isHomeLocked)
                }
                is WithoutContactViewModel.State.DismissMenu -> {
                    dismissMenu()
                }
                is WithoutContactViewModel.State.Complete -> onComplete()
            }
        }
    }

    private fun dismissMenu() {
        this.dialog?.dismiss()
    }

    private fun navToHome() {
        // When this is the only activity in its task, there is nothing to go back to, so Home is
        // started explicitly.
        if (isTaskRoot) {
            val intent = Intent(this, HomeActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()

        }
    }

    private fun openMenu(isHomeLocked: Boolean) {
        // Analysis stops while the menu is open, so faces seen behind it do not advance the
        // countdown.
        clearImageAnalysis()
        dialog = LockMenu()
        dialog?.let {
            it.isHomeLocked = isHomeLocked
            // Locking closes the menu and opens the PIN screen, and analysis stays off until
            // onResume.
            it.onLockListener = {
                it.dismiss()
                showPinView()
            }
            it.onHomeClickedListener = {
                if (isTaskRoot) {
                    navToHome()
                    finish()
                } else {
                    super.onBackPressed()
                }

            }
            // Closing the menu restores analysis and tells the view model, which then emits
            // DismissMenu.
            it.onCloseListener = {
                setupImageAnalysis()
                withoutContactViewModel.dispatchAction(WithoutContactAction.DismissMenu)
            }
            // The fragment tag is the class's simple name.
            it.show(supportFragmentManager, LockMenu::class.simpleName)

        }


    }

    /**
     * Restarting the timer here resynchronises the clock whenever the view model returns to
     * Initial.
     */
    private fun onInit() {
        timerStart()
        applyDefaultTheme()
    }

    private fun onComplete() {
        applyCompleteTheme()
    }

    /**
     * The counter is hidden while the face is out of position and shown again by onPreparing.
     */
    private fun onInvalidPosition(description: String) {
        applyErrorTheme()
        binding.tvCounter.hide()
        binding.tvDescription.text = description
    }

    private fun onPreparing(description: String) {
        applyPreparingTheme()
        binding.tvDescription.text = description
        binding.tvCounter.show()
    }

    /**
     * The themes differ by frame image and colours: default uses a white frame and text, error a
     * red frame, and preparing and complete a blue frame. Default and complete also hide the
     * counter.
     */
    private fun applyDefaultTheme() {
        binding.tvCounter.hide()
        val color = getColor(R.color.white)
        binding.ivPhotoSquare.setImageResource(R.drawable.ic_photo_frame)
        binding.tvCounter.setTextColor(color)
        binding.llDescriptionContent.setBackgroundResource(R.drawable.middle_red_round_background)
        binding.tvDescription.setTextColor(color)
    }

    private fun applyErrorTheme() {
        val color = getColor(R.color.red_200)
        binding.ivPhotoSquare.setImageResource(R.drawable.ic_red_photo_frame)
        binding.tvCounter.setTextColor(color)
        binding.llDescriptionContent.setBackgroundResource(R.drawable.middle_red_round_background)
        binding.tvDescription.setTextColor(getColor(R.color.white))
    }

    private fun applyPreparingTheme() {
        val color = getColor(R.color.blue_200)
        binding.ivPhotoSquare.setImageResource(R.drawable.ic_blue_photo_frame)
        binding.tvCounter.setTextColor(color)
        binding.llDescriptionContent.setBackgroundResource(R.drawable.middle_blue_round_background)
        binding.tvDescription.setTextColor(getColor(R.color.white))
    }

    private fun applyCompleteTheme() {
        binding.tvCounter.hide()
        val color = getColor(R.color.blue_200)
        binding.ivPhotoSquare.setImageResource(R.drawable.ic_blue_photo_frame)
        binding.tvCounter.setTextColor(color)
        binding.llDescriptionContent.setBackgroundResource(R.drawable.middle_blue_round_background)
        binding.tvDescription.setTextColor(getColor(R.color.white))
    }

    /** helper function to request the required camera permission  */
    private fun requestCameraPermissions() {
        ActivityCompat.requestPermissions(
            this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS
        )
    }

    //region CameraX Stuff
    private fun startCamera() {
        // Contours for every face, faces at least 0.15 of the image width, and tracking ids that
        // persist across frames.
        val realTimeOpts = FaceDetectorOptions.Builder()
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL).setMinFaceSize(0.15f)
            .enableTracking().build()
        faceDetector = FaceDetection.getClient(realTimeOpts)

        // KEEP_ONLY_LATEST drops older frames when analysis falls behind the camera.
        imageAnalysis =
            ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setImageQueueDepth(5).build()
        // The analyzer is attached before binding, so frames flow as soon as the camera starts.
        setupImageAnalysis()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so the preview surface and use cases are set up
        // on the UI thread.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            preview = Preview.Builder().build().apply {
                setSurfaceProvider(binding.viewFinder.surfaceProvider)
            }
            // Photos default to a 1080 by 1920 portrait resolution.
            imageCapture =
                ImageCapture.Builder().setDefaultResolution(Size(1080, 1920)).build()

            // Unbind use cases before rebinding
            bindCamera()
        }, ContextCompat.getMainExecutor(this))
    }

    private fun setupImageAnalysis() {
        imageAnalysis?.setAnalyzer(cameraExecutor, imageAnalyzer)
    }

    private fun clearImageAnalysis() {
        imageAnalysis?.clearAnalyzer()
    }

    private fun bindCamera() {
        // The front camera faces the person standing at the kiosk.
        val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

        // Bind use cases to camera
        try {
            // Unbinding first lets this run again without conflicting with use cases that are
            // already bound; bindToLifecycle then ties the camera to this activity.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture,
                imageAnalysis
            )
        } catch (exc: Exception) {
            // A failure is only logged, and the preview and analysis stay inactive.
            Timber.tag(TAG).e(exc, "Use case binding failed")
        }
    }

    private fun checkFaces(faces: List<Face?>) {
        // Null entries are dropped. An empty list is still sent, so the view model also learns
        // when no face is visible.
        withoutContactViewModel.dispatchAction(WithoutContactAction.ProcessRealTimeImages(faces.filterNotNull()))
    }

    /**
     * Returns false at the first permission not granted; at present only CAMERA is checked.
     */
    private fun allPermissionsGranted(): Boolean {
        for (permission in REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(
                    baseContext, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun timerStart() {
        // onResume and the Initial state both call this, so the previous timer is cancelled first
        // to keep only one ticking.
        timer?.cancel()
        timer = Timer()
        // Runs on the Timer's own thread, first with no delay and then every 1000 ms.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                mCalendar = Calendar.getInstance()

                // The displayed time is one second ahead. For example, at 11:59:59 AM sec becomes
                // 60, then min 60, then hr 12, so "12:00" is shown with PM.
                var hr = mCalendar!!.get(Calendar.HOUR)
                var min = mCalendar!!.get(Calendar.MINUTE)
                var sec = mCalendar!!.get(Calendar.SECOND) + 1
                var timeOfDay = if (mCalendar!!.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"
                if (sec == 60) {
                    min++
                    sec = 0
                }
                if (min == 60) {
                    hr++
                    min = 0
                    // 11:59:59 shows as 12:00, which is in the other half of the day.
                    if (hr == 12) timeOfDay = if (timeOfDay == "AM") "PM" else "AM"
                }
                // HOUR is 0 to 11, so midnight and noon read 0 and are shown as 12.
                if (hr == 0) {
                    hr = 12
                }
                //region Formatters
                @SuppressLint("DefaultLocale") val currentTime = String.format("%02d:%02d", hr, min)
                //endregion
                mCalendar!!.set(Calendar.SECOND, sec)
                mCalendar!!.set(Calendar.MINUTE, min)
                mCalendar!!.set(Calendar.HOUR, hr)
                mCalendar!!.set(Calendar.AM_PM, mCalendar!!.get(Calendar.AM_PM))
                // The message carries the formatted time and the AM/PM marker to mHandler on the
                // main thread.
                val msg = Message()
                msg.what = 0
                msg.obj = listOf(currentTime, timeOfDay)
                mHandler.sendMessage(msg)
            }
        }, 0, 1000)
    }

    private suspend fun takePhoto() {
        // Capture is skipped while the provider listener in startCamera has not yet built the use
        // case.
        if (imageCapture == null) return
        Timber.e("Inicio de capture")

        // The photo is written to a file from FileUtils, and its path is later passed on.
        val photoFile = FileUtils.createDefaultFile(this)

        // Create output options object which contains the file
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Setup image capture listener which is triggered after photo has been taken
        imageCapture?.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Timber.tag(TAG).e(exc, "Photo capture failed: ${exc.message}")
                    // Back to the initial state, so the next in-range frame starts a new countdown.
                    withoutContactViewModel.dispatchAction(WithoutContactAction.Init)
                }

                // Runs on the main executor. The flag stops the photo hand-off if a QR hand-off
                // has already started.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    if (!processingQr) {
                        processingQr = true
                        val intent = Intent(
                            this@MarkingPointWithoutContactActivity, ProcessPointMarkingActivity::class.java
                        )
                        // ProcessPointMarkingActivity receives the photo path under "photo_path",
                        // and a QR scan sends "qr_token" instead.
                        intent.putExtra("photo_path", photoFile.absolutePath)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        // The view model is marked complete before navigating, so the UI shows the
                        // complete theme.
                        withoutContactViewModel.dispatchAction(WithoutContactAction.Complete)
                        startActivity(intent)
                        overridePendingTransition(0, 0)
                    }

                }
            })


    }

    //endregion
    internal fun showPinView() {
        // Opens the PIN screen with type 1 and the menu's home-lock flag.
        startActivity(Intent(this, PinActivity::class.java).apply {
            putExtra("type", 1)
            putExtra("locked", dialog?.isHomeLocked)
        })
        overridePendingTransition(R.anim.slide_in_up, R.anim.fixed_position)
    }

    private fun processImageProxy(imageProxy: ImageProxy) {
        try {
            // A scanner limited to QR codes is built for each frame that reaches this method.
            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
                .build()
            val scanner = BarcodeScanning.getClient(options)
            // A null image throws here, and the catch below closes the proxy.
            val mediaImage = imageProxy.image!!
            val image =
                InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            // With several codes in one frame, only the first starts a hand-off because the flag
            // blocks the rest. The proxy is closed on completion, whether the scan succeeded or
            // failed, or in the catch below when the scan cannot start.
            scanner.process(image)?.addOnSuccessListener { barcodes: List<Barcode> ->
                for (barcode in barcodes) {
                    val rawValue = barcode.rawValue

                    Log.d(
                        "CameraX", rawValue
                    )

                    if (!processingQr) {
                        processingQr = true
                        val intent = Intent(
                            this, ProcessPointMarkingActivity::class.java
                        )
                        // The code's raw text is passed on as "qr_token".
                        intent.putExtra("qr_token", rawValue)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        startActivity(intent)
                    }
                }
            }?.addOnCompleteListener { task: Task<List<Barcode>> ->
                imageProxy.close()
            }
        } catch (ex: Exception) {
            // Any failure before the listeners are attached is only printed, and the proxy is
            // closed so frames keep coming.
            ex.printStackTrace()
            imageProxy.close()
        }
    }

    companion object {
        const val TAG = "CameraX"
        /**
         * Matched in onRequestPermissionsResult to recognise this screen's request.
         */
        const val REQUEST_CODE_PERMISSIONS = 1
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }
}
