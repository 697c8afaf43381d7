/*
 * Drives a touch-free capture countdown from ML Kit face results. Each ProcessRealTimeImages frame
 * measures the horizontal gap between the first face's eye contours, smooths it against the
 * previous frame, and then either starts a countdown or publishes an InvalidPosition state. The
 * countdown runs in a coroutine held in counterJob and writes 2, 1 and 0 into counterState before
 * switching to CapturingImage. Init, Complete, opening the menu and moving to background each
 * cancel it. While appInBackground is set, frames are dropped, and returning to the foreground
 * clears the smoothing history.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withoutcontact

import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceLandmark

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

import net.solnorix.kiosk.android.common.extension.safeLaunch
import net.solnorix.kiosk.android.domain.usecase.IsHomeLockedUseCase
import net.solnorix.kiosk.android.presentation.common.ViewModelState

import timber.log.Timber

class WithoutContactViewModel @Inject constructor(
    private val isHomeLockedUseCase: IsHomeLockedUseCase,
    private val strings: WithoutContactStrings,
) : ViewModelState<WithoutContactViewModel.State, WithoutContactAction>(){

    sealed class State {
        object Initial : State()
        object Complete : State()
        class Preparing(val description: String): State()
        class InvalidPosition(val description: String) : State()
        object CapturingImage : State()
        class OpenedMenu(val isHomeLocked: Boolean) : State()
        object DismissMenu : State()
    }

    var counterJob: Job? = null
    /**
     * Set when a countdown starts and cleared only by Init, Complete, opening the menu or moving
     * to background; reaching zero does not clear it, so after CapturingImage further frames
     * neither start a new countdown nor change the state.
     */
    private var isPreparing = false
    private var appInBackground = false

    private val _counterState = MutableStateFlow(MAX_COUNTER)
    val counterState: StateFlow<Int> = _counterState

    /**
     * A value of -1 means there is no previous measurement, which turns off the smoothing step in
     * onProcessImage.
     */
    private var lastFaceDistance = DEFAULT_DISTANCE

    override fun dispatchAction(action: WithoutContactAction) {
        when (action) {
            is WithoutContactAction.ProcessRealTimeImages -> onProcessImage(action.faces)
            WithoutContactAction.OpenMenu -> onOpenedMenu()
            WithoutContactAction.DismissMenu -> dismissMenu()
            WithoutContactAction.Init -> onInit()
            WithoutContactAction.Complete -> onComplete()
            WithoutContactAction.MoveToBackground -> onMoveToBackground()
            WithoutContactAction.MoveToForeground -> onMoveToForeground()
        }
    }

    private fun onInit() {
        setState(State.Initial)
        isPreparing = false
        stopCounter()
    }

    private fun onComplete(){
        setState(State.Complete)
        isPreparing = false
        stopCounter()
    }

    private fun onOpenedMenu() {
        // The calls run in this order so that the menu state is set last; backgrounding makes
        // onProcessImage drop frames until the menu is dismissed.
        onInit()
        onMoveToBackground()
        setState(State.OpenedMenu(isHomeLockedUseCase()))
    }

    private fun dismissMenu() {
        setState(State.DismissMenu)
        onMoveToForeground()
    }

    private fun onMoveToBackground() {
        isPreparing = false
        appInBackground = true
        // A countdown under way ends here; the first in-range frame after returning starts a new one.
        stopCounter()
    }

    private fun onMoveToForeground() {
        appInBackground = false
        // Forgetting the old distance keeps the first frame after returning from being snapped to
        // a stale value.
        lastFaceDistance = DEFAULT_DISTANCE
    }

    /**
     *
     * Process real time images
     *
     * Calculate eyes distance:
     * min x of the right eye - max x of the left eye
     *
     */
    private fun onProcessImage (faces: List<Face>) {
        if (appInBackground || faces.isEmpty()) return

        // Only the first face in the list is measured; any other faces are ignored.
        val leftEyeContour = faces.first().allContours.firstOrNull { it.faceContourType == FaceContour.LEFT_EYE }
        val rightEyeContour = faces.first().allContours.firstOrNull { it.faceContourType == FaceContour.RIGHT_EYE }

        // Both eye contours are required
        if (leftEyeContour == null || rightEyeContour == null) return

        // Example: a right contour with min x 180 and a left contour with max x 140 give a
        // distance of 40.
        var currentDistance = ( rightEyeContour.points.minOf { it.x } - leftEyeContour.points.maxOf { it.x })

        Timber.d("Left %s", leftEyeContour.points.maxOf { it.x }.toString())
        Timber.d("Right %s", rightEyeContour.points.minOf { it.x }.toString())

        // Ignore changes smaller than 15% of the previous distance
        if (lastFaceDistance != DEFAULT_DISTANCE && abs(lastFaceDistance - currentDistance) < lastFaceDistance * 0.15) {
            // Example: previous 40 and current 45 differ by 5, which is under 6 (15% of 40), so 40
            // is kept and then stored again as the previous value.
            currentDistance = lastFaceDistance
        }
        Timber.d("HERE  " + currentDistance)
        when {
            // Both bounds are inclusive, so 27.0 and 60.0 each start the countdown; anything above
            // 60.0 falls to the last branch.
            currentDistance in 27.0..60.0 -> preparingPhoto()
            currentDistance < 27.0 -> {
                // During a countdown, frames below 27.0 neither cancel it nor change the state.
                if (!isPreparing) {
                    setState(State.InvalidPosition("AC\u00c9RQUESE"))
                    stopCounter()
                }
            }
            else -> {
                if (!isPreparing) {
                    setState(State.InvalidPosition("AL\u00c9JESE"))
                    stopCounter()
                }
            }
        }

        lastFaceDistance = currentDistance
        return
    }

    private fun getMainFace(faces: List<Face>): Face {
        val distances: List<Pair<Int, Float>> = faces.mapIndexed { index, face ->
            val left = face.getLandmark(FaceLandmark.LEFT_EYE)?.position?.x ?: 0f
            val right = face.getLandmark(FaceLandmark.RIGHT_EYE)?.position?.x ?: 0f
            index to abs(left - right)
        }

        return faces[(1 until faces.size).fold(distances[0]) { acc, index ->
            val left = faces[index].getLandmark(FaceLandmark.LEFT_EYE)?.position?.x ?: 0f
            val right = faces[index].getLandmark(FaceLandmark.RIGHT_EYE)?.position?.x ?: 0f
            val distance = abs(left - right)
            if (acc.second < distance) index to distance else acc
        }.first]
    }

    private fun stopCounter() {
        counterJob?.cancel()
        // Resetting to MAX_COUNTER makes counterState show the full count again; calling cancel on
        // a job that has already finished has no effect.
        _counterState.value = MAX_COUNTER
    }

    private fun preparingPhoto() {
        if (isPreparing) return
        isPreparing = true
        setState(State.Preparing(strings.preparingCamera))
        // Each of the values 2, 1 and 0 is written after a 400 ms delay, so CapturingImage is set
        // about 1200 ms after the in-range frame unless stopCounter cancels the job first.
        counterJob = safeLaunch {
            (MAX_COUNTER - 1 downTo 0).asFlow()
                .onEach { delay(DELAY_BETWEEN_COUNTER) }
                .collect { index ->
                    _counterState.value = index
                    if (index == 0) setState(State.CapturingImage)
                }
        }
    }

    companion object {
        private const val MIN_EYES_HOR_DISTANCE = 40
        private const val MAX_EYES_HOR_DISTANCE = 100
        private const val MAX_EYES_INCLINATION_THRESHOLD = 25
        private const val MAX_COUNTER = 3
        private const val DELAY_BETWEEN_COUNTER = 400L
        private const val DEFAULT_DISTANCE = -1f

    }
}
