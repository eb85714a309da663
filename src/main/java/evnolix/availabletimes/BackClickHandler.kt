/*
 * Handles the top-bar back arrow through the host activity, and does nothing when detached.
 */
package evnolix.availabletimes

import android.view.View

class BackClickHandler(private val fragment: AvailableTimeSlotsFragment) : (View) -> Unit {
  override fun invoke(view: View) {
    fragment.activity?.onBackPressed()
  }
}
