/*
 * Click handler that sets the view model's FilterResult as a fragment result and then pops back,
 * so the previous screen finds it under "selected_filter_data" on return.
 */
package productsfilter.nav

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dranotix.malls.features.calnedex.presentation.productsfilter.ProductsFilterFragment

class ApplyFilterAction(val fragment: ProductsFilterFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // The chosen filters go back to the product list under "filters_results".
        fragment.setFragmentResult("selected_filter_data", bundleOf("filters_results" to fragment.viewModel.filterResult))
        fragment.findNavController().popBackStack()
    }
}
