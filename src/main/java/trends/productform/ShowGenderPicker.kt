/*
 * Click handler that opens a bottom-sheet picker over the presenter's gender list, sending taps to
 * GenderSelected and closing to a no-op.
 */
package trends.productform

import androidx.constraintlayout.widget.ConstraintLayout
import app.picker.sheet.PickerBottomSheet
import com.belongi.citycenter.R

class ShowGenderPicker(private val fragment: TrendsProductFormFragment) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        // This layout is handed to GenderSelected so it can fill the gender field.
        val layout = fragment.view?.findViewById<ConstraintLayout>(R.id.trendsPersonalDetailsLayout)
        val fragmentManager = fragment.fragmentManager
        // Without a fragment manager, no picker is shown.
        if (fragmentManager != null) {
            PickerBottomSheet(
                items = fragment.createPresenter().getGenderList(),
                onItemClick = GenderSelected(fragment, layout),
                onBottomSheetClosed = EmptyGenderAction.instance
            ).show(fragmentManager, "GenderPicker")
        }
    }
}
