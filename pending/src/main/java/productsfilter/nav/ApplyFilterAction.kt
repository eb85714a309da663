package productsfilter.nav

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dranotix.malls.features.calnedex.presentation.productsfilter.ProductsFilterFragment

/**
 * Listens for clicks on the apply control and closes the filter screen.
 */
class ApplyFilterAction(val fragment: ProductsFilterFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        // The bundle is empty, so listeners on this key can react only to the key itself.
        fragment.setFragmentResult("selected_filter_data", bundleOf())
        fragment.findNavController().popBackStack()
    }
}
