/*
 * Click handler that commits the sub-filter selection in the view model, signals listeners with an
 * empty "selected_filter_data" result, then navigates back.
 */
package app.productsfilter.categories

import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.productsfilter.subcatigories.SubCategoryFragment

class ApplyFilterClickAction(private val fragment: SubCategoryFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.applySelection()
        fragment.setFragmentResult("selected_filter_data", bundleOf())
        // With inclusive set to false, productsListFragment stays on the back stack and becomes
        // the visible screen.
        fragment.findNavController().popBackStack(R.id.productsListFragment,false)
    }
}
