/*
 * Shows the progress of saving a register as a colored card with a title, a description, a clock
 * and a progress bar. Callers pass an Action to dispatchAction, which maps it to a State and sends
 * it into a buffered channel from a main-thread coroutine. A collector started in init reads each
 * State and restyles the views. Processing starts a worker thread that drives the progress bar
 * through a Handler, while Success and Error set myProgress to 100 so that loop stops. All
 * coroutines share one Job, which is cancelled when the view leaves the window.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.databinding.ViewPhotoRegisterStateBinding

@Suppress("unused")
class PhotoRegisterStateView @JvmOverloads constructor(
    appContext: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayoutCompat(appContext, attrs, defStyle) {

    /**
     * Inputs from callers; dispatchAction maps each one onto exactly one State.
     */
    sealed class Action {
        object Init : Action()
        object Process : Action()
        object Success : Action()
        object ShowError : Action()
    }

    sealed class State {
        object Initial : State()
        object Success : State()
        object Error : State()
        object Processing : State()
    }

    /**
     * Parent of every coroutine in viewScope; once it is cancelled on detach, the collector stops,
     * later dispatchAction calls launch nothing, and nothing here restarts it on reattach.
     */
    private val job = Job()

    override fun onDetachedFromWindow() {
        job.cancel()
        super.onDetachedFromWindow()
    }

    private val viewScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Buffered, so send suspends only when the buffer is full; receiveAsFlow hands each State to
     * just one collector, so any other collector of state would take values away from
     * subscribeToState.
     */
    private val _state = Channel<State>(Channel.BUFFERED)
    val state: Flow<State> = _state.receiveAsFlow()

    // Advances the progress bar one step every 20 ms until it reaches 100.
    private val progressRunnable: Runnable = object : Runnable {
        // Created with no Looper argument, so messages are handled on the thread that constructs
        // this view; the increments and bar updates run there, not on the worker thread.
        var progressHandler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                myProgress++
                binding.pbStatus.progress = myProgress
            }
        }

        // From myProgress 0 this posts about 100 messages, one every 20 ms, so the bar fills in
        // roughly 2 s; if myProgress is already 100, the loop exits at once.
        override fun run() {
            while (myProgress < 100) {
                try {
                    progressHandler.sendMessage(progressHandler.obtainMessage())
                    Thread.sleep(20)
                } catch (t: Throwable) {
                    // Any throwable, such as an interrupt during sleep, ends the loop by forcing
                    // the limit.
                    myProgress = 100
                }
            }
        }
    }

    var myProgress = 0

    /**
     * Dispatchers.Main dispatches rather than running inline, so this body runs after construction
     * has finished and binding and the other fields exist; subscribeToState then suspends for the
     * life of job.
     */
    init {
        viewScope.launch {
            initUi()
            subscribeToState()
        }
    }

    private fun initUi() {
        // Uses a 12-hour clock with an AM/PM marker, so 14:05 shows as 02:05 PM; it is set once
        // and never updated.
        val dateFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        binding.tvTimer.text = dateFormat.format(Date())
    }

    fun dispatchAction(action: Action) {
        when (action) {
            is Action.Init -> setState(State.Initial)

            is Action.Process -> setState(State.Processing)

            is Action.Success -> setState(State.Success)

            is Action.ShowError -> setState(State.Error)
        }
    }

    /**
     * Sending from a coroutine keeps the caller from suspending; states arrive in the order these
     * coroutines run on the main thread.
     */
    private fun setState(state: State) {
        viewScope.launch {
            _state.send(state)
        }
    }

    private suspend fun subscribeToState() {
        state.collect {
            handleState(it)
        }
    }

    private fun handleState(state: State) {
        when (state) {
            is State.Initial -> onStart()

            is State.Success -> onSuccess()

            is State.Error -> onError()

            is State.Processing -> onProcessing()
        }
    }


    /**
     * attachToParent is true, so the inflated layout becomes a child of this view; inflation
     * happens on first access, in initUi.
     */
    private val binding: ViewPhotoRegisterStateBinding by lazy {
        ViewPhotoRegisterStateBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private fun onStart() {
        binding.llContainer.setBackgroundResource(R.drawable.middle_blue_round_background)
        binding.tvTitle.setTextColor(context.getColor(R.color.white))
        binding.pbStatus.progressTintList = ColorStateList.valueOf(context.getColor(R.color.blue_200))

        binding.tvTitle.text = context.getText(R.string.text_saving_register)
        binding.tvStatusDescription.text = context.getText(R.string.text_wait)
        // Only the bar shows 50; myProgress starts again from 0, so a later Processing run
        // advances the bar even after a Success or Error set myProgress to 100.
        myProgress = 0
        binding.pbStatus.progress = 50
    }

    private fun onSuccess() {
        binding.llContainer.setBackgroundResource(R.drawable.middle_green_round_background)
        binding.tvTitle.setTextColor(context.getColor(R.color.white))
        binding.pbStatus.progressTintList = ColorStateList.valueOf(context.getColor(R.color.green_100))
        myProgress = 100

        binding.tvTitle.text = context.getText(R.string.title_success)
        binding.tvStatusDescription.text = context.getText(R.string.text_save_register)
        binding.pbStatus.progress = 100
    }

    private fun onError() {
        binding.llContainer.setBackgroundResource(R.drawable.middle_red_round_background)
        binding.tvTitle.setTextColor(context.getColor(R.color.white))
        binding.tvTitle.text = context.getText(R.string.text_error)
        binding.pbStatus.progressTintList = ColorStateList.valueOf(context.getColor(R.color.red_200))
        binding.tvStatusDescription.text = context.getText(R.string.text_fail_register)
        myProgress = 100
        binding.pbStatus.progress = 100
    }

    /**
     * Each call starts a separate thread; the bar moves only while myProgress is below 100, which
     * onStart resets.
     */
    private fun onProcessing() {
        binding.llContainer.setBackgroundResource(R.drawable.middle_blue_round_background)
        binding.tvTitle.setTextColor(context.getColor(R.color.white))
        binding.pbStatus.progressTintList = ColorStateList.valueOf(context.getColor(R.color.blue_200))

        binding.tvTitle.text = context.getText(R.string.text_saving_register)
        binding.tvStatusDescription.text = context.getText(R.string.text_wait)
        val th = Thread(progressRunnable)
        th.start()
    }

}
