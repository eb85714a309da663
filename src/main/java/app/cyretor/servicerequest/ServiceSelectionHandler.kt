/*
 * Handles a pick from the sub-service list: stores its index and shows its label. It then resets
 * the later steps by disabling proceeding, clearing the date, hiding the times and showing the
 * date step again.
 */
package app.cyretor.servicerequest

import android.view.View
import com.dranotix.malls.features.cyretor.presentation.servicerequest.CyreTorServiceRequestFragment

/**
 * item picked from the list - shows its text and resets the date and time selection
 */
internal class ServiceSelectionHandler(private val fragment: CyreTorServiceRequestFragment,
                                       private val items: List<TextSpinnerItem>) :
        Function1<Int, Unit> {
    override fun invoke(selectedItem: Int) {
        fragment.selectedSubServiceIndex = selectedItem
        // An index outside items throws IndexOutOfBoundsException.
        fragment.viewBinding.secondaryInput.setText(items[selectedItem].label)

        fragment.enableProceedAction(false)
        fragment.viewBinding.primaryInput.setText("")
        fragment.viewBinding.sessionLabel.visibility = View.GONE
        fragment.viewBinding.timesList.visibility = View.GONE
        fragment.showSessionDateStep()
    }

}
