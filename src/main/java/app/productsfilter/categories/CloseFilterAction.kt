/*
 * Close action that commits the selection and sends the same empty result as the apply click, but
 * leaves through the activity's back handling.
 */
package app.productsfilter.categories

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.dranotix.malls.features.calnedex.presentation.productsfilter.subcatigories.SubCategoryFragment

class CloseFilterAction(private val fragment: SubCategoryFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.applySelection()
        fragment.setFragmentResult("selected_filter_data",bundleOf())
         // When the fragment is detached, activity is null and no back navigation happens.
         fragment.activity?.onBackPressed()

    }
}
