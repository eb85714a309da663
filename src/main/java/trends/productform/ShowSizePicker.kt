/*
 * Click handler that opens a bottom-sheet picker over the presenter's size list, with taps going
 * to SizeSelectedHandler and closing to EmptyCallback. Nothing is shown without a fragment
 * manager.
 */
package trends.productform

import app.picker.sheet.PickerBottomSheet

class ShowSizePicker(private val fragment: TrendsProductFormFragment) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        val fragmentManager = fragment.fragmentManager
        if (fragmentManager != null) {
            PickerBottomSheet(
                items = fragment.createPresenter().getSizeList(),
                onItemClick = SizeSelectedHandler(fragment),
                onBottomSheetClosed = EmptyCallback
            ).show(fragmentManager, "PickSize")
        }
    }
}
