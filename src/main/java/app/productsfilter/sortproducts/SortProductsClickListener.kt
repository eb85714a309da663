/*
 * Click handler that, for any clicked view, pushes DefaultSortEvent into the fragment view model's
 * sortEvents.
 */
package app.productsfilter.sortproducts

import android.view.View
import com.dranotix.malls.features.calnedex.presentation.productsfilter.sortproducts.SortProductsFragment

internal class SortProductsClickListener(private val fragment: SortProductsFragment) :
    (View) -> Unit {


    override fun invoke(view: View) {
        // setValue must run on the main thread, where click callbacks arrive.
        fragment.viewModel.sortEvents.setValue(SortProductsEvent.DefaultSortEvent)

    }
}
