/*
 * Shows the marking-point camera screen. On creation it logs through Timber, keeps the display on
 * while its window is visible, and inflates its view binding as the content. Beyond the binding,
 * the shown code holds no state and handles no actions.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact

import android.os.Bundle
import android.view.WindowManager
import dagger.hilt.android.AndroidEntryPoint
import net.solnorix.kiosk.databinding.ActivityMarkingPointCameraBinding
import timber.log.Timber

@AndroidEntryPoint
class MarkingPointCameraActivity : Hilt_MarkingPointCameraActivity() {

  private lateinit var binding: ActivityMarkingPointCameraBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Timber.d("Init Activity ${this::class.java.simpleName}")

    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    binding = ActivityMarkingPointCameraBinding.inflate(layoutInflater)
    setContentView(binding.root)

  }
}
