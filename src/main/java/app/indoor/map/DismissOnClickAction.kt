/*
 * Click handler that dismisses the given info bottom sheet and ignores which view was clicked.
 */
package app.indoor.map

import android.view.View

class DismissOnClickAction(private val sheet: InfoBottomSheet) : (View) -> Unit {
    override fun invoke(it: View) {
        sheet.dismiss()
    }
}
