package app.cyretor.servicerequest

import android.view.View
import com.dranotix.malls.features.cyretor.presentation.servicerequest.CyreTorServiceRequestFragment

/**
 * time slot click - toggles the clicked slot, deselects the others
 * and updates the continue button state
 */
internal class TimeSlotClickHandler(private val fragment: CyreTorServiceRequestFragment) :
        Function2<View, Int, Unit> {
    /**
     * Every slot is compared with itemPosition, so at most one stays selected, and tapping the
     * selected slot again clears it.
     */
    override fun invoke(view: View, itemPosition: Int) {
        // update selection state in all items to one that's currently clicked
        fragment.viewModel.timeSlots.forEachIndexed { adapterPosition, item ->
            when (itemPosition) {
                adapterPosition -> {
                    item.selected = !item.selected
                    // 126: data binding id of the changed property
                    item.notifyPropertyChanged(126)
                    // Continue is enabled exactly when the clicked slot ends up selected.
                    fragment.viewModel.continueEnabledState.value = item.selected
                }
                else -> {
                    // The other slots are cleared and notified even when they were already
                    // unselected.
                    item.selected = false
                    item.notifyPropertyChanged(126)
                }
            }
        }
    }
}
