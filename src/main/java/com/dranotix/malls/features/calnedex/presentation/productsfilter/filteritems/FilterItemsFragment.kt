/*
 * Shows the entries of one main filter item on a screen that closes when pulled down. onCreate
 * copies the filter item and the current filter results from the fragment arguments onto the view
 * model, and that view model is handed to the adapter. Any change to the item redraws the whole
 * list. A navigation event from the view model opens the sub-category screen and passes the
 * results on to it.
 */
package com.dranotix.malls.features.calnedex.presentation.productsfilter.filteritems

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import calnedex.productsfilter.filteritems.BackPressHandler
import calnedex.productsfilter.filteritems.FilterItemClickListener
import calnedex.productsfilter.filteritems.FilterItemEvent as FilterItemsViewEvent
import calnedex.productsfilter.filteritems.FilterItemsAdapter
import calnedex.productsfilter.filteritems.FilterItemsViewModel
import com.dranotix.core.extensions.createViewModel
import com.dranotix.core.extensions.enablePullDownToClose
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.observe
import com.dranotix.malls.features.calnedex.data.model.MainFilterItem
import app.ui.binding.FilterItemsFragmentBinding as FragmentFilterItemsBinding

class FilterItemsFragment :
    BaseFragment<FragmentFilterItemsBinding, FilterItemsViewModel>(R.layout.fragment_filter_items) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun setupViews() {
        // Pull-down-to-close is attached only when the toolbar view exists, with BackPressHandler
        // as the close callback.
        viewBinding.toolbar.getToolBar()?.let { toolbar ->
            enablePullDownToClose(
                stickyView = toolbar,
                callback = BackPressHandler(this)
            )
        }

        val filterItemsAdapter = FilterItemsAdapter(viewModel).apply {
            setOnItemClickListener(FilterItemClickListener(this@FilterItemsFragment))
        }
        viewBinding.recyclerView.adapter = filterItemsAdapter

        // Both !! operators throw if the arguments supplied no filter item or the item has no
        // filterType. The title therefore depends on onCreate having already filled filterItem.
        viewBinding.setTitle(getString(viewModel.filterItem.value?.filterType?.title!!))
    }

    override fun injectDependencies() {
        val component = getAppComponent()
        viewModel = createViewModel { FilterItemsViewModel() }
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave both values null instead of failing here; the failure surfaces
        // later, when the title is set.
        viewModel.filterItem.value = arguments?.getParcelable("main_categories")
        viewModel.filterResult = arguments?.getParcelable("filters_results")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.filterItem, ::onViewDataChange)

        observe(viewModel.events, ::onViewEvent)
    }

    private fun onViewDataChange(item: MainFilterItem?) {
        // The item itself is ignored. Any change rebinds every row without computing a diff.
        viewBinding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun onViewEvent(event: FilterItemsViewEvent) {
        when (event) {

            is FilterItemsViewEvent.NavigateToSubCategories -> {
                // The current filterResult is sent along with the clicked item and its position,
                // so the sub-category screen receives the same selections.
                findNavController().navigate(
                    R.id.subCategoryFragment,
                    bundleOf(
                        "main_categories" to event.mainItem,
                        "position_clicked" to event.position,
                        "filters_results" to viewModel.filterResult,
                    )
                )
            }
        }
    }
}
