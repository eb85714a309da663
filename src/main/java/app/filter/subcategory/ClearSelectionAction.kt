/*
 * Sends the Dismiss event through the fragment's view model when invoked; no selection state
 * changes.
 */
package app.filter.subcategory

import com.dranotix.malls.features.calnedex.presentation.melrenex.subcategory.SubCategoriesFilterFragment

class ClearSelectionAction(private val fragment: SubCategoriesFilterFragment) {
    operator fun invoke() {
        fragment.viewModel.events.value = SubCategoriesFilterEvent.Dismiss
    }
}
