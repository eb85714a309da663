/*
 * Click handler that opens a bottom-sheet picker over the presenter's quantity list and sends taps
 * to QuantitySelected. Nothing is shown without a fragment manager.
 */
package trends.productform

import app.picker.sheet.PickerBottomSheet

class ShowQuantityPicker(private val fragment: TrendsProductFormFragment) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        val fragmentManager = fragment.fragmentManager
        if (fragmentManager != null) {
            PickerBottomSheet(
                items = fragment.createPresenter().getQuantityList(),
                onItemClick = QuantitySelected(fragment),
                onBottomSheetClosed = EmptyQuantityAction.instance
            ).show(fragmentManager, "PickQuantity")
        }
    }
}
