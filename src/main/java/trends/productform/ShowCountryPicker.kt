/*
 * Opens a bottom-sheet picker over the presenter's country list, sending taps to CountrySelected
 * and closing to a no-op.
 */
package trends.productform

import androidx.constraintlayout.widget.ConstraintLayout
import app.picker.sheet.PickerBottomSheet
import com.belongi.citycenter.R

class ShowCountryPicker(private val fragment: TrendsProductFormFragment) : () -> Unit {
    override fun invoke() {
        // This layout is handed to CountrySelected so it can update the mobile view.
        val layout = fragment.view?.findViewById<ConstraintLayout>(R.id.trendsPersonalDetailsLayout)
        val fragmentManager = fragment.fragmentManager
        // Without a fragment manager, no picker is shown.
        if (fragmentManager != null) {
            PickerBottomSheet(
                items = fragment.createPresenter().getCountryList(),
                onItemClick = CountrySelected(fragment, layout),
                onBottomSheetClosed = EmptyCountryAction.instance
            ).show(fragmentManager, "PickCountryCode")
        }
    }
}
