/*
 * Handles a row click by emitting NavigateToSubCategories with the current main filter item, which
 * may be null, and the clicked position.
 */
package calnedex.productsfilter.filteritems

import android.view.View
import com.dranotix.malls.features.calnedex.presentation.productsfilter.filteritems.FilterItemsFragment

class FilterItemClickListener(private val fragment: FilterItemsFragment) :
    (View, Int) -> Unit {


    override fun invoke(view: View, position: Int) {
        val mainItem=fragment.viewModel.filterItem.value
        fragment.viewModel.events.value =
            FilterItemEvent.NavigateToSubCategories(mainItem, position)
    }
}
