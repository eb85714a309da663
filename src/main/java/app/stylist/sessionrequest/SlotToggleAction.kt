/*
 * Handles a tap on a time slot so that at most one slot is selected: the tapped slot flips, and
 * every other slot is cleared.
 */
package app.stylist.sessionrequest

import android.view.View
import com.dranotix.malls.features.stylist.presentation.sessionrequest.StylistSessionRequestFragment

class SlotToggleAction(val fragment: StylistSessionRequestFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        val viewModel = fragment.viewModel
        viewModel.timeSlots.forEachIndexed { index, timeSlot ->
            if (position == index) {
                timeSlot.selected = !timeSlot.selected
                // refresh the bound selection state
                timeSlot.notifyPropertyChanged(126)

                // The loading LiveData receives the tapped slot's new state: true when it was just
                // selected and false when it was deselected.
                viewModel.mutableLoading.value = timeSlot.selected
            } else {
                timeSlot.selected = false
                timeSlot.notifyPropertyChanged(126)
            }
        }
    }
}
