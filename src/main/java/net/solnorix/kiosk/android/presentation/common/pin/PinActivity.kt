/*
 * Shows a four-slot PIN entry screen that sends key presses to PinViewModel as PinAction values
 * and redraws itself from the states the view model emits. onCreate reads "type" and "locked" from
 * the intent extras, dispatches Initialize and then collects state while the activity is started.
 * An Initiated state builds the UI, a Clicked state redraws the filled slots, and PinValidated
 * closes the screen. The slot lists must be filled by initUi before any count above zero is
 * rendered.
 */
package net.solnorix.kiosk.android.presentation.common.pin

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import net.solnorix.kiosk.R
import net.solnorix.kiosk.databinding.ActivityPinBinding

@AndroidEntryPoint
class PinActivity : Hilt_PinActivity() {

    private lateinit var binding: ActivityPinBinding
    /**
     * Set from the "locked" extra. When true, the screen uses the unlock title and red styling,
     * otherwise the lock title and blue styling.
     */
    var locked: Boolean = false
    private val pinViewModel: PinViewModel by viewModels()
    private val editTextList = mutableListOf<EditText>()
    private val iconList = mutableListOf<ImageView>()

    private var type = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // If there are no extras, setType is never called and locked stays false. If the "type"
        // key is absent, getInt returns 0.
        intent.extras?.let {
            pinViewModel.setType(it.getInt("type"))
            locked = it.getBoolean("locked", false)
        }

        // The UI is not built here but only when an Initiated state reaches handleState.
        pinViewModel.dispatchAction(PinAction.Initialize)

        subscribeToState()
    }

    /**
     * Wires the buttons, fills the two parallel lists and sets the title from locked.
     */
    private fun initUi() {
        binding.ivBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.fixed_position, R.anim.slide_out_up)
        }

        // The check key asks the view model to lock.
        binding.lPinKeyboard.btnCheck.setOnClickListener {
            pinViewModel.dispatchAction(PinAction.Lock)
        }

        setupDeleteButton()

        // Slots are added in order 1 to 4, so index i of editTextList and iconList refer to the
        // same slot.
        editTextList.add(binding.layoutInputPin.pinLayout.etNumber1)
        iconList.add(binding.layoutInputPin.pinLayout.etIcon1)

        editTextList.add(binding.layoutInputPin.pinLayout.etNumber2)
        iconList.add(binding.layoutInputPin.pinLayout.etIcon2)

        editTextList.add(binding.layoutInputPin.pinLayout.etNumber3)
        iconList.add(binding.layoutInputPin.pinLayout.etIcon3)

        editTextList.add(binding.layoutInputPin.pinLayout.etNumber4)
        iconList.add(binding.layoutInputPin.pinLayout.etIcon4)

        if (locked) {
            binding.tvTitle.text = getString(R.string.title_unlock)
            binding.tvTitle.setBackgroundResource(R.drawable.pin_header_background)
        } else {
            binding.tvTitle.text = getString(R.string.title_lock)
            binding.tvTitle.setBackgroundResource(R.drawable.pin_header_background_blue)
        }
    }

    private fun subscribeToState() {
        lifecycleScope.launch {
            // Collection stops when the activity leaves STARTED and a new collect begins on each
            // return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pinViewModel.state.collect {
                    handleState(it)
                }
            }
        }
    }

    private fun handleState(state: PinViewModel.State) {
        when (state) {
            is PinViewModel.State.Initiated -> {
                initUi()
            }

            is PinViewModel.State.Clicked -> {
                renderInputNumber(state.enteredNumbers)
            }

            is PinViewModel.State.PinValidated -> {
                // A validated PIN closes the screen through the back action.
                onBackPressed()
            }
        }
    }

    /**
     * Clears all slots, then marks the first enteredNumbers of them. For example, 2 shows
     * asterisks in slots 0 and 1 while slots 2 and 3 stay plain. enteredNumbers must lie between 0
     * and the list size, or the index lookup throws.
     */
    private fun renderInputNumber(enteredNumbers: Int) {
        editTextList.indices.forEach { index ->
            editTextList[index].setBackgroundResource(R.drawable.circle_view)
            iconList[index].visibility = View.GONE
        }

        (0 until enteredNumbers).forEach { index ->
            iconList[index].visibility = View.VISIBLE

            // The colours follow locked, red or blue, so they match the title.
            if (locked) {
                iconList[index].setImageResource(R.drawable.ic_asterisk_red)

                editTextList[index].setBackgroundResource(R.drawable.circle_view_with_border)
            } else {
                iconList[index].setImageResource(R.drawable.ic_asterisk_blue)

                editTextList[index].setBackgroundResource(R.drawable.circle_view_with_border_blue)
            }
        }
    }

    fun onClickNumber(view: View) {
        // Maps the tapped key view to its digit. Any view not listed yields 0.
        val number = when (view) {
            binding.lPinKeyboard.tvOne -> 1
            binding.lPinKeyboard.tvTwo -> 2
            binding.lPinKeyboard.tvThree -> 3
            binding.lPinKeyboard.tvFour -> 4
            binding.lPinKeyboard.tvFive -> 5
            binding.lPinKeyboard.tvSix -> 6
            binding.lPinKeyboard.tvSeven -> 7
            binding.lPinKeyboard.tvEight -> 8
            binding.lPinKeyboard.tvNine -> 9
            else -> 0
        }

        pinViewModel.dispatchAction(PinAction.PutNumber(number))
    }

    /**
     * Both the delete button and its container remove one digit, so a tap on either has the same
     * effect.
     */
    private fun setupDeleteButton() {
        binding.lPinKeyboard.btnDelete.setOnClickListener {
            pinViewModel.dispatchAction(PinAction.DeleteLastNumber)
        }

        binding.lPinKeyboard.containerBtnDelete.setOnClickListener {
            pinViewModel.dispatchAction(PinAction.DeleteLastNumber)
        }
    }
}
