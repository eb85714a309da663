/*
 * Shows a sort-options screen whose binding is filled from the navigation args. When the view
 * model emits a default sort event, it hands the chosen sort key and direction back to the caller
 * through the "sort_request" fragment result and then pops itself. The radio group and confirm
 * button listeners are given the fragment itself. sortType and sortDirection are public mutable
 * fields that go into the result, so anything that changes them must do so before that event
 * arrives.
 */
package com.dranotix.malls.features.calnedex.presentation.productsfilter.sortproducts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import app.productsfilter.sortproducts.SortOrderCheckedListener
import app.productsfilter.sortproducts.SortProductsClickListener
import app.productsfilter.sortproducts.SortProductsEvent as SortViewEvent
import app.productsfilter.sortproducts.SortProductsFragmentArgs
import app.productsfilter.sortproducts.SortProductsViewModel
import app.sort.SortDirection
import app.sort.SortKey
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.createViewModel
import app.dialog.setupToolbar
import com.dranotix.core.observe
import app.ui.util.setOnSafeClickListener
import app.ui.binding.RadioGroupBinding

internal class SortProductsFragment : BaseFragment<RadioGroupBinding, SortProductsViewModel>(
    layoutId = R.layout.fragment_sort_products
) {
    private val navArgs: SortProductsFragmentArgs by navArgs()
    private val args get() = navArgs

    /**
     * Starts as Date, descending; these are the values returned if nothing writes them before the
     * event.
     */
    var sortType = SortKey.Date
    var sortDirection = SortDirection.Desc

    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = {
                findNavController().navigateUp()
            })
            setHasOptionsMenu(true)
        }
        // The args delegate reads the fragment's arguments on first access, so this must run after
        // the fragment has received them.
        viewBinding.setChecked(args.isFromWishList)
        viewBinding.setSecondLabel(args.sort)
        viewBinding.setFirstLabel(args.direction)
    }

    override fun injectDependencies() {
        val component = coreComponent()
        viewModel = createViewModel { SortProductsViewModel() }
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.sortEvents, ::onViewEvent)
        viewBinding.optionGroup.setOnCheckedChangeListener(SortOrderCheckedListener(this))
        viewBinding.confirmButton.setOnSafeClickListener(SortProductsClickListener(this))
    }

    private fun onViewEvent(event: SortViewEvent) {
        when (event) {
            is SortViewEvent.DefaultSortEvent -> {
                // Both values are enums stored as Serializable, and the keys must match what the
                // "sort_request" listener reads.
                val res = Bundle().apply {
                    putSerializable("selected_sort_type", sortType)
                    putSerializable("selected_direction_type", sortDirection)
                }
                // The result is set before popping so the previous destination receives it when it
                // starts again.
                setFragmentResult("sort_request", res)
                findNavController().popBackStack()
            }
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }

}
