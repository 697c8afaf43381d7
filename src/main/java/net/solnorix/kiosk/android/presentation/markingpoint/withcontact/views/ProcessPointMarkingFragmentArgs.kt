/*
 * Holds the path argument that the processing screen receives, and converts it to and from a
 * Bundle under the same key that the camera screen's directions write.
 */
package net.solnorix.kiosk.android.presentation.markingpoint.withcontact.views

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProcessPointMarkingFragmentArgs(
  val absolutePath: String? = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("absolutePath", this.absolutePath)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProcessPointMarkingFragmentArgs {
      bundle.classLoader = ProcessPointMarkingFragmentArgs::class.java.classLoader
      val __absolutePath : String?
      if (bundle.containsKey("absolutePath")) {
        __absolutePath = bundle.getString("absolutePath")
      } else {
        __absolutePath = ""
      }
      return ProcessPointMarkingFragmentArgs(__absolutePath)
    }
  }
}
