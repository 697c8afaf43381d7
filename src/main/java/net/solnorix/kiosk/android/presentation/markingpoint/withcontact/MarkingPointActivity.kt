/*
 * Runs the marking-point kiosk screen. A Timer thread builds a 12-hour clock every second and
 * hands it to a main-thread Handler for display, while button taps become MarkingAction dispatches
 * to MarkingViewModel. The view model's states are collected only while the activity is started;
 * they open or close the lock menu, and either show SyncLocalMarkingsDialog or launch the camera
 * activity. The timer is started in initUI, restarted in onResume and cancelled in onStop. System
 * back is swallowed, so the screen is left through the menu's home or lock actions.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.android.presentation.common.dialog.LockMenu
import net.solnorix.kiosk.android.presentation.common.dialog.SyncLocalMarkingsDialog
import net.solnorix.kiosk.android.presentation.common.pin.PinActivity
import net.solnorix.kiosk.android.presentation.home.HomeActivity
import net.solnorix.kiosk.databinding.ActivityMarkingPointBinding

@AndroidEntryPoint
class MarkingPointActivity : Hilt_MarkingPointActivity() {
  private lateinit var binding: ActivityMarkingPointBinding

  override val viewTag: String get() = MarkingPointActivity::class.simpleName ?: ""

  private val markingViewModel: MarkingViewModel by viewModels()

  /**
   * Holds the last menu shown by openMenu; the DismissMenu state closes it, and showPinView reads
   * its lock flag.
   */
  var dialog: LockMenu? = null

  private var timer: Timer? = null
  private var mCalendar: Calendar? = null
  // Receives the formatted time and the AM/PM label from the clock timer
  var mHandler: Handler = object : Handler() {
    // Handler() binds to the looper of the main thread that creates the activity, so the views are
    // updated there while the TimerTask runs on the Timer's own thread; index 0 is the time and
    // index 1 the label.
    override fun handleMessage(msg: Message) {
      super.handleMessage(msg)
      val timerAndSchedule = msg.obj as List<String>
      binding.timer.time.text = timerAndSchedule[0]
      binding.timer.schedule.text = timerAndSchedule[1]
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityMarkingPointBinding.inflate(layoutInflater)
    setContentView(binding.root)

    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    // The binding must be inflated before initUI, since the timer and the click listeners write to
    // its views.
    initUI()
    initState()
  }

  private fun initUI() {
    timerStart()
    binding.btnMenu.setOnClickListener { markingViewModel.dispatchAction(MarkingAction.OpenMenu) }
  }

  // Ticks every second and posts the current 12-hour clock to the handler
  private fun timerStart() {
    // Cancelling first keeps a single timer alive: onCreate starts one, and the first onResume
    // replaces it.
    timer?.cancel()
    timer = Timer()
    timer!!.schedule(object : TimerTask() {
      override fun run() {
        mCalendar = Calendar.getInstance()
        var hours = mCalendar!![Calendar.HOUR]
        var minutes = mCalendar!![Calendar.MINUTE]
        // The shown time runs one second ahead, e.g. a reading of 10:59:59 gives secs 60, which
        // rolls minutes to 60 and then shows 11:00.
        var secs = mCalendar!![Calendar.SECOND] + 1
        val morning = mCalendar!![Calendar.AM_PM] == Calendar.AM
        var schedule = "AM"
        if (!morning)
          schedule = "PM"

        if (secs == 60) {
          minutes++
          secs = 0
        }
        if (minutes == 60) {
          hours++
          minutes = 0
          // 11:59:59 shows as 12:00, which is in the other half of the day.
          if (hours == 12)
            schedule = if (morning) "PM" else "AM"
        }
        // Calendar.HOUR runs from 0 to 11, so the 0 hour shows as 12, e.g. 00:30 shows as 12:30.
        if (hours == 0)
          hours = 12

        val time = String.format("%02d:%02d", hours, minutes)
        // mCalendar is replaced at the start of every tick, so these writes do not carry into the
        // next one.
        mCalendar!![Calendar.SECOND] = secs
        mCalendar!![Calendar.MINUTE] = minutes
        mCalendar!![Calendar.HOUR] = hours
        mCalendar!![Calendar.AM_PM] = mCalendar!![Calendar.AM_PM]

        val msg = Message()
        msg.what = 0
        msg.obj = listOf(time, schedule)
        mHandler.sendMessage(msg)
      }
    }, 0L, 1000L)
    // This listener is bound here, so each timer restart sets it again; a tap asks the view model
    // whether camera marking is allowed.
    binding.btnMarkingPoint.setOnClickListener { markingViewModel.dispatchAction(MarkingAction.ProcessMarkingPointCamera)  }
  }

  override fun onStop() {
    super.onStop()
    Log.e("Timer", "stop")
    timer!!.cancel()
  }

  override fun onResume() {
    super.onResume()
    timerStart()
  }

  private fun initState() {
    lifecycleScope.launch {
      // Collection runs while the activity is started, is cancelled on stop and restarts on the
      // next start.
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        subscribeToState()
      }
    }
  }

  private fun dismissMenu() {
    dialog?.dismiss()
  }

  private suspend fun subscribeToState() {
    markingViewModel.state.collect { state ->
      when (state) {
        is MarkingViewModel.State.OpenedMenu -> openMenu(state.isHomeLocked)
        is MarkingViewModel.State.DismissMenu -> dismissMenu()
        is MarkingViewModel.State.Initial -> Unit
        is MarkingViewModel.State.ResultProcessMarkingPointCamera -> {
          // When marking is not available, the sync dialog is shown and the camera screen is not
          // opened.
          if(state.isAvailableToMarking.not()) {
            SyncLocalMarkingsDialog().show(supportFragmentManager, SyncLocalMarkingsDialog::class.simpleName)
          }
          else {
            val intent = Intent(this@MarkingPointActivity, MarkingPointCameraActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
          }
        }
      }
    }
  }

  @Suppress("OVERRIDE_DEPRECATION")
  override fun onBackPressed() {
    return
  }

  private fun openMenu(isHomeLocked: Boolean) {
    val menu = LockMenu()
    menu.isHomeLocked = isHomeLocked
    menu.onLockListener = { menu.dismiss(); showPinView() }
    // As task root there is no activity below, so HomeActivity is started and this one finishes;
    // otherwise super.onBackPressed bypasses the no-op override and returns to the previous
    // activity.
    menu.onHomeClickedListener = { if (isTaskRoot) { navToHome(); finish() } else super.onBackPressed() }
    menu.onCloseListener = { menu.dismiss() }
    dialog = menu
    menu.show(supportFragmentManager, LockMenu::class.java.simpleName)
  }

  private fun navToHome() {
    if (isTaskRoot) {
      val intent = Intent(this, HomeActivity::class.java)
      startActivity(intent)
      finish()
    } else {
      super.onBackPressed()
    }
  }

  private fun showPinView() {
    val pinIntent = Intent(this, PinActivity::class.java)
    pinIntent.putExtra("type", 2)
    // onLockListener dismisses the menu, but dialog still references it, so its lock flag is still
    // readable here.
    pinIntent.putExtra("locked", dialog?.isHomeLocked)
    startActivity(pinIntent)
    overridePendingTransition(R.anim.slide_in_up, R.anim.fixed_position)
  }
}
