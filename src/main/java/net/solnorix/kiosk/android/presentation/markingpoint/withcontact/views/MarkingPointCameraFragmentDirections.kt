/*
 * Builds the navigation request from the camera screen to the processing screen, carrying one
 * optional path string. Callers can only reach it through the companion factory, since the outer
 * constructor and the request class are private.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views

import android.os.Bundle
import androidx.navigation.NavDirections
import net.solnorix.kiosk.R

public class MarkingPointCameraFragmentDirections private constructor() {
  private data class ActionMarkingPointCameraFragmentToProcessPointMarkingFragment(
    val absolutePath: String? = ""
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_markingPointCameraFragment_to_processPointMarkingFragment

    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("absolutePath", this.absolutePath)
      return result
    }
  }

  public companion object {
    public fun actionMarkingPointCameraFragmentToProcessPointMarkingFragment(absolutePath: String?
        = ""): NavDirections = ActionMarkingPointCameraFragmentToProcessPointMarkingFragment(absolutePath)
  }
}
