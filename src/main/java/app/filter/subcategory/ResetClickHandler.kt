/*
 * Click handler that ignores the clicked view and sends the Dismiss event through the fragment's
 * view model.
 */
package app.filter.subcategory

import android.view.View
import com.dranotix.malls.features.calnedex.presentation.melrenex.subcategory.SubCategoriesFilterFragment

class ResetClickHandler(private val fragment: SubCategoriesFilterFragment) {
    operator fun invoke(view: View) {
        fragment.viewModel.events.value = SubCategoriesFilterEvent.Dismiss
    }
}
