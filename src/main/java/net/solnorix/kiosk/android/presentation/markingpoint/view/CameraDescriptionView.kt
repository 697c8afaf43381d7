/*
 * Shows the progress and outcome of a camera-side operation as a coloured card with a title, a
 * description and a progress bar. Callers pass actions to dispatchAction, which turns each into a
 * state and sends it through a buffered channel from coroutines on the main dispatcher. The
 * collector started in init receives those states in order and restyles the card for each.
 * Processing and TimeOutError start a worker thread that posts handler messages, each raising
 * myProgress by one until it reaches 75. Result states pin it to 100, and Initial resets it to 0.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.view

import android.content.Context
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import net.solnorix.kiosk.R
import net.solnorix.kiosk.databinding.ViewCameraDescriptionBinding

import timber.log.Timber

class CameraDescriptionView @JvmOverloads constructor(
    appContext: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayoutCompat(appContext, attrs, defStyle) {

    /**
     * Parent of viewScope; cancelling it in onDetachedFromWindow stops the state collector and any
     * later setState launches.
     */
    private val job: CompletableJob = Job()
    private val viewScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Because the public flow uses receiveAsFlow, each state goes to only one collector, so an
     * outside collector of state would share values with the view's own collector rather than see
     * all of them.
     */
    private val _state: Channel<CameraDescriptionState> = Channel(Channel.BUFFERED)
    val state: Flow<CameraDescriptionState> = _state.receiveAsFlow()
    /**
     * Shared by the handler, which increments it on the main thread, and the worker loop, which
     * reads it as its stop condition.
     */
    var myProgress = 0

    /**
     * Inflated with attachToRoot true, so the layout is added as a child of this view on first
     * access, which happens in initUi.
     */
    private val binding: ViewCameraDescriptionBinding by lazy {
        ViewCameraDescriptionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    }

    init {
        // initUi runs first so the clock text is set before collection starts; subscribeToState
        // then suspends for the scope's lifetime.
        viewScope.launch {
            initUi()
            subscribeToState()
        }
    }

    private fun initUi() {
        // The pattern gives a 12-hour time with a marker, so 14:05 shows as "02:05 PM"; it is
        // written once and never refreshed.
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        val currentDateandTime: String = sdf.format(Date())
        binding.tvTimer.text = currentDateandTime
    }

    /**
     * The UI changes asynchronously, after setState's coroutine sends the state and the collector
     * handles it, not before this returns.
     */
    fun dispatchAction(action: CameraDescriptionAction) {
        when (action) {
            is CameraDescriptionAction.Init -> {
                setState(CameraDescriptionState.Initial(action.message))
            }

            is CameraDescriptionAction.Process -> {
                setState(CameraDescriptionState.Processing)
            }

            is CameraDescriptionAction.Success -> {
                setState(CameraDescriptionState.Success(action.userName))
            }

            is CameraDescriptionAction.ShowError -> {
                setState(CameraDescriptionState.Error(action.message))
            }

            is CameraDescriptionAction.TimeOutError -> {
                setState(CameraDescriptionState.TimeOutError(action.message))
            }

            is CameraDescriptionAction.ShowWithoutConnection -> {
                setState(CameraDescriptionState.SavedWithoutConnection(action.message))
            }
        }
    }

    override fun onDetachedFromWindow() {
        job.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Launching lets callers on any thread avoid suspending; send only suspends when the buffer is
     * full.
     */
    private fun setState(state: CameraDescriptionState) {
        viewScope.launch {
            _state.send(state)
        }
    }

    /**
     * The collection only ends when viewScope is cancelled, because nothing closes the channel.
     */
    private suspend fun subscribeToState() {
        state.collect { state ->
            handleState(state)
        }
    }

    private fun handleState(state: CameraDescriptionState) {
        when (state) {
            is CameraDescriptionState.Initial -> {
                onStart(state.message)
            }

            is CameraDescriptionState.Success -> {
                onSuccess(state.userName)
            }

            is CameraDescriptionState.Error -> {
                onError(state.message)
            }

            is CameraDescriptionState.TimeOutError -> {
                onTimerOut(state.message)
            }

            is CameraDescriptionState.SavedWithoutConnection -> {
                onSavedWithoutConnection(state.message)
            }

            is CameraDescriptionState.Processing -> {
                onProcessing()
            }
        }
    }

    private fun onStart(message: String) {
        binding.llContainer.setBackgroundResource(R.drawable.middle_round_background)
        binding.tvTitle.setTextColor(context.getColor(R.color.white))
        binding.tvTitle.text = message
        // A previous result's user name or message is cleared.
        binding.tvStatusDescription.text = ""
        binding.pbStatus.progressTintList =
            ColorStateList.valueOf(context.getColor(R.color.blue_200))
        // The bar and myProgress start again from 0, so a later Processing or TimeOutError run
        // fills the bar anew even after a result set myProgress to 100.
        myProgress = 0
        binding.pbStatus.progress = 0
    }

    private fun onSuccess(userName: String) {
        binding.llContainer.setBackgroundResource(R.drawable.middle_green_round_background)
        binding.tvTitle.setTextColor(context.getColor(R.color.white))
        binding.pbStatus.progressTintList =
            ColorStateList.valueOf(context.getColor(R.color.green_100))
        binding.tvTitle.text = context.getText(R.string.title_success)
        binding.tvStatusDescription.text = userName
        // Setting 100 also makes any running progress loop's myProgress < 75 check fail, so that
        // thread exits.
        myProgress = 100
        binding.pbStatus.progress = 100
    }

    private fun onError(message: String) {
        Timber.e("onError $message")
        binding.llContainer.setBackgroundResource(R.drawable.middle_red_round_background)
        binding.tvTitle.setTextColor(context.getColor(R.color.white))
        binding.pbStatus.progressTintList = ColorStateList.valueOf(context.getColor(R.color.red_200))
        binding.tvStatusDescription.text = message
        binding.tvTitle.text = context.getText(R.string.text_error)
        myProgress = 100
        binding.pbStatus.progress = 100
    }

    /**
     * myProgress is not reset here, so the fill resumes from its current value; after a result has
     * set it to 100, the loop exits at once unless Initial ran first.
     */
    private fun onTimerOut(message: String) {
        binding.tvTitle.text = message
        binding.llContainer.setBackgroundResource(R.drawable.middle_blue_round_background)
        binding.tvTitle.setTextColor(context.getColor(R.color.white))
        binding.pbStatus.progressTintList =
            ColorStateList.valueOf(context.getColor(R.color.blue_200))
        // Each call starts a new thread running the same runnable; the thread only posts messages,
        // and the bar itself is changed on the main thread by the handler.
        val thread = Thread(progressRunnable)
        thread.start()
    }

    private fun onSavedWithoutConnection(message: String) {
        binding.llContainer.setBackgroundResource(R.drawable.middle_green_round_background)
        binding.tvTitle.setTextColor(context.getColor(R.color.white))
        binding.tvTitle.text = message
        binding.pbStatus.progressTintList =
            ColorStateList.valueOf(context.getColor(R.color.green_100))
        binding.tvStatusDescription.text = context.getText(R.string.success)
        myProgress = 100
        binding.pbStatus.progress = 100
    }

    private fun onProcessing() {
        binding.llContainer.setBackgroundResource(R.drawable.middle_blue_round_background)
        binding.tvTitle.setTextColor(context.getColor(R.color.white))
        binding.pbStatus.progressTintList =
            ColorStateList.valueOf(context.getColor(R.color.blue_200))
        val thread = Thread(progressRunnable)
        thread.start()
    }

    // Advances the progress bar on the main thread until it reaches 75
    private val progressRunnable: Runnable = object : Runnable {
        // The no-argument Handler binds to the Looper of the thread that constructs the view, so
        // handleMessage runs on that thread.
        var progressHandler: Handler =
            object : Handler() {
                override fun handleMessage(msg: Message) {
                    ++myProgress
                    binding.pbStatus.progress = myProgress
                }
            }

        override fun run() {
            // Starting from 0, the loop posts a message every 3 ms until the handler's increments
            // bring myProgress to 75.
            while (myProgress < 75) {
                try {
                    progressHandler.sendMessage(progressHandler.obtainMessage())
                    Thread.sleep(3)
                } catch (throwable: Throwable) {
                    // If posting or sleeping throws, for example on interrupt, forcing 100 ends
                    // the loop instead of retrying forever.
                    myProgress = 100
                }
            }
        }
    }

    /**
     * Sealed, so the when in handleState must cover every subclass and fails to compile if one is
     * added without a branch.
     */
    sealed class CameraDescriptionState {
        object Processing : CameraDescriptionState()
        class Success(val userName: String) : CameraDescriptionState()
        class Error(val message: String) : CameraDescriptionState()
        class TimeOutError(val message: String) : CameraDescriptionState()
        class SavedWithoutConnection(val message: String) : CameraDescriptionState()
        class Initial(val message: String) : CameraDescriptionState()
    }
}
