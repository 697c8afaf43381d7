/*
 * Shows the splash layout and asks SplashViewModel to choose the next screen. It then collects the
 * state, and when a PreparingNavigation state arrives it starts that activity and closes itself.
 */
package net.solnorix.kiosk.android.presentation.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.solnorix.kiosk.databinding.ActivitySplashBinding

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    private lateinit var binding : ActivitySplashBinding
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Let the ViewModel decide which screen to open
        viewModel.dispatchAction(SplashAction.CheckNavigation)

        subscribeToState()
    }

    /**
     * Observe ViewModel state change.
     */
    private fun subscribeToState() {

        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on return, so no
            // state is acted on while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    handleState(it)
                }
            }
        }
    }

    /**
     * Handle each state change.
     */
    internal fun handleState(state: SplashViewModel.State) {
        when (state) {
            is SplashViewModel.State.PreparingNavigation ->
                openView(state.target)
        }
    }
    /**
     * The activity parameter is the class of the screen to open, taken from the state's target.
     */
    private fun openView(activity: Class<*>){
        startActivity(Intent(this, activity))
        // Finishing removes the splash from the back stack, so pressing Back on the opened screen
        // does not return here.
        finish()
    }
}
