/*
 * Shows the options of one filter key as a checkable list, updates the toolbar title with the
 * number selected, and sends the selection back to the previous screen. The caller's filter
 * results and key are copied from the navigation arguments into the view model in onCreate, before
 * the first loadFiltersAndProducts call. The view model's state stream then fills the list, the
 * item total and the title. Single-item events write the changed item back into viewModel.items
 * and reload. The clear menu item and the apply button both work on the shared viewModel.items and
 * filterResults.
 */
package com.dranotix.malls.features.calnedex.presentation.melrenex.dynamicsubfilter

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.extensions.getViewModel
import app.dialog.setupToolbar
import com.dranotix.core.observe
import app.common3.clearSelectedValues
import app.filter.subfilter.SubFilterAdapter
import app.filter.subfilter.SubFilterFragmentArgs
import app.filter.subfilter.SubFilterViewModel
import app.ui.binding.ProductSearchBinding as FragmentSubFilterBinding
import app.states.AddressUiState as ViewState
import app.filter.ProductsUiState as FilterViewEvent

class SubFilterFragment :
    BaseFragment<FragmentSubFilterBinding, SubFilterViewModel>(R.layout.fragment_sub_filter) {

    private val navArgs by navArgs<SubFilterFragmentArgs>()

    private var adapter: SubFilterAdapter? = null
    private var clearMenuItem: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values must be set before loadFiltersAndProducts runs, so that the first load uses
        // the caller's filter key and results; onCreate runs this once per fragment instance, not
        // once per recreated view.
        viewModel.filterResults = navArgs.filterResults
        viewModel.filterKey = navArgs.filterKey
        viewModel.loadFiltersAndProducts()
    }

    override fun setupViews() {
        viewBinding.resultsToolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = { findNavController().popBackStack() })
            // The options menu is only requested when the toolbar exists; otherwise clearMenuItem
            // stays null and every clearMenuItem?. call below does nothing.
            setHasOptionsMenu(true)
        }

        // Until the first IdleState arrives, the title uses a count of 0, so the plain filter
        // title is shown.
        updateTitle(0)

        // The adapter starts empty and is filled by IdleState or ItemListState; it receives the
        // view model directly.
        adapter = SubFilterAdapter(arrayListOf(), viewModel)
        viewBinding.resultsList.adapter = adapter

        viewBinding.applyButton.setOnClickListener { applyResultAndClose() }
    }

    // With no selected items the plain filter title is shown, otherwise the title with the count
    private fun updateTitle(itemsSelected: Int) {
        if (itemsSelected == 0) {
            viewBinding.setSearchQuery(viewModel.filterModel?.title ?: getString(R.string.calnedex_filters_title))
        } else {
            // The format string gets two arguments, the filter title and then the count, so with 3
            // selected items the count 3 follows the title.
            viewBinding.setSearchQuery(
                String.format(
                    getString(R.string.calnedex_title_with_the_selected_items),
                    viewModel.filterModel?.title ?: getString(R.string.calnedex_filters_title),
                    itemsSelected
                ))
        }
    }

    fun applyResultAndClose() {
        // The bundle keys and the "filters_request" key must match what the listening fragment
        // reads.
        val resultBundle = bundleOf(
            "filters_results" to viewModel.filterResults,
            "filters_selected_values" to viewModel.selectedNames()
        )
        setFragmentResult("filters_request", resultBundle)
        // The result is set before popping, so it is waiting when the previous destination's
        // listener becomes active.
        findNavController().popBackStack()
    }

    private fun updateClearMenuState() {
        // The enabled state comes from the checked flags of viewModel.items, not from the
        // adapter's list.
        val hasSelection = viewModel.items.any { it.checked }
        clearMenuItem?.isEnabled = hasSelection
        updateClearMenuColor(hasSelection)
    }

    override fun injectDependencies() {
        val featureComponent = getAppComponent()
        viewModel = getViewModel(factory = { SubFilterViewModel() })
        analyticsManager = featureComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = featureComponent.getEcommerceAnalytics()
        appPreferencesManager = featureComponent.getAppPreferences()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered per view in onViewCreated, so a recreated view subscribes
        // again.
        observe(viewModel.state, ::onViewStateChange)
        observe(viewModel.events, ::onViewEventChange)
    }

    private fun onViewStateChange(viewState: ViewState) {
        when (viewState) {
            ViewState.LoadingState -> showProgress()
            ViewState.IdleState -> {
                adapter?.updateItems(viewModel.items)
                viewBinding.setSelectedDate(viewModel.products?.data?.totalItems)
                updateTitle(viewModel.selectedNames().size)
                // Here the clear color follows the stored options for filterKey, and a missing or
                // empty list counts as no selection.
                val anyChecked = viewModel.filterResults.optionsMap[viewModel.filterKey]?.isNotEmpty() == true
                updateClearMenuColor(anyChecked)
                hideProgress()
            }
            ViewState.ErrorState -> hideProgress()
        }
    }

    private fun onViewEventChange(event: FilterViewEvent) {
        when (event) {
            is FilterViewEvent.ItemListState -> {
                adapter?.updateItems(event.items)
            }

            is FilterViewEvent.SingleItemState -> {
                // Update selected count in title based on adapter items
                val selectedItems = adapter?.items?.count { it.checked } ?: 0
                updateTitle(selectedItems)
                // Replace the changed item in the view model and reload the products
                val updatedItem = event.item
                val existing = viewModel.items.find { item -> item.data.id == updatedItem.data.id }
                // The event's item must already be in viewModel.items. If no id matches, existing
                // is null, indexOf returns -1 and the assignment on the next line throws
                // IndexOutOfBoundsException.
                val index = viewModel.items.indexOf(existing)
                viewModel.items[index] = updatedItem
                // The reload runs after the replacement, so it sees the new checked state.
                viewModel.loadFiltersAndProducts()
                updateClearMenuState()
            }

            else -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clear_filter, menu)
        clearMenuItem = menu.findItem(R.id.action_clear)
        // The menu can be created after an IdleState has already been handled, so the enabled
        // state and color are applied again to the new item.
        updateClearMenuState()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // Hides any indicator shown by LoadingState before the view is torn down.
        hideProgress()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear) {
            // Clear UI checks and reset filter model selections
            adapter?.apply {
                // Each row is unchecked and notified on its own instead of the whole list being
                // refreshed.
                items.forEachIndexed { index, s ->
                    s.checked = false
                    notifyItemChanged(index)
                }
            }
            viewModel.updateOptionsMap()
            viewModel.filterResults.clearSelectedValues(viewModel.filterKey)
            updateClearMenuState()
            viewModel.loadFiltersAndProducts()
        }
        // The clear action is handled but still returns super's result rather than true.
        return super.onOptionsItemSelected(item)
    }

    private fun updateClearMenuColor(hasSelection: Boolean) {
        // This also sets the enabled state, so the IdleState path enables or disables the item
        // without calling updateClearMenuState.
        clearMenuItem?.isEnabled = hasSelection
        // When clearMenuItem is null, this yields the text "null", and the final assignment is
        // skipped by the safe call.
        val title = clearMenuItem?.title.toString()
        val spannable = SpannableString(title)
        val color = ContextCompat.getColor(
            requireContext(),
            if (hasSelection) R.color.gold else R.color.theme_grey_dark
        )
        // The span covers the whole title, from 0 to its length, so the entire label takes the
        // gold or grey color.
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        clearMenuItem?.title = spannable
    }
}
