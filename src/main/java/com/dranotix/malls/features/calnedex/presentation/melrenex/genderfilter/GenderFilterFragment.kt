/*
 * Runs the gender step of a product filter flow: the filter results passed in through navigation
 * arguments go to the view model, which loads filters and products. Two LiveData streams drive the
 * screen: `state` refreshes the list, product count, title and clear action, and `adapterItems`
 * delivers single toggles and whole item lists. Each toggle writes the item back into
 * `genderItems` and reloads. Leaving the screen posts the filter results and selected gender names
 * under "filters_request" and pops the back stack.
 */
package com.dranotix.malls.features.calnedex.presentation.melrenex.genderfilter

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
import app.dialog.obtainViewModel
import app.dialog.setupToolbar
import app.filter.gender.GenderFilterAdapter
import app.filter.gender.GenderFilterClickListener
import app.filter.gender.GenderFilterFragmentArgs
import app.filter.gender.GenderFilterViewModel
import com.dranotix.core.observeLiveData
import app.common3.clearSelectedValues
import app.ui.binding.ProductFilterBinding
import app.filter.ProductsUiState as FilterViewEvent
import app.states.AddressUiState as ViewState

class GenderFilterFragment : BaseFragment<ProductFilterBinding, GenderFilterViewModel>(R.layout.fragment_gender_filter) {

    private val navArgs: GenderFilterFragmentArgs by navArgs()

    private var adapter: GenderFilterAdapter? = null
    private var clearMenuItem: MenuItem? = null

    companion object {
        const val ZERO_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // filterResult must be assigned before the load so the request starts from the selections
        // handed in by the previous screen.
        viewModel.filterResult = navArgs.filterResults
        viewModel.loadFiltersAndProducts()
    }

    //region Override Functions
    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(
                it, onBackPressed = { navigateBack() }
            )
            setHasOptionsMenu(true)
        }
        // The title starts with no count; the real selection count is applied once state or item
        // events arrive.
        updateTitle(0) // initial for zero selected


        // The adapter starts empty and is filled later by an ItemListState event or the ErrorState
        // branch.
        adapter = GenderFilterAdapter(arrayListOf(), viewModel)
        viewBinding.filterItemsList.adapter = adapter

        viewBinding.doneButton.setOnClickListener(GenderFilterClickListener(this))
    }

    override fun injectDependencies() {
        val moduleComponent = getAppComponent()
        viewModel = obtainViewModel { GenderFilterViewModel() }
        analyticsManager = moduleComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = moduleComponent.getEcommerceAnalytics()
        appPreferencesManager = moduleComponent.getAppPreferences()
    }
    //endregion

    //region Override Functions
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clear_filter, menu)
        // Kept so later state changes can toggle and recolor the clear action; before the menu
        // exists, those updates do nothing because the field is null.
        clearMenuItem = menu.findItem(R.id.action_clear)
        updateClearMenuState()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        hideProgress()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_clear -> {
                // Every row is unchecked and redrawn individually, so the list clears visually
                // before the reload returns.
                adapter?.let { a ->
                    a.items.forEachIndexed { index, checkable ->
                        checkable.checked = false
                        a.notifyItemChanged(index)
                    }
                }
                // Order here: the view model updates its ids, the "GENDERS" selections are removed
                // from filterResult, the clear action is refreshed from the now-unchecked items,
                // then products reload with the cleared filter.
                viewModel.updateGenderIds()
                viewModel.filterResult.clearSelectedValues("GENDERS")
                updateClearMenuState()
                viewModel.loadFiltersAndProducts()
            }
        }
        // The click is always passed on to the superclass, whether or not it was the clear action.
        return super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers attach here, after the view exists, because both handlers touch viewBinding.
        observeLiveData(viewModel.state, ::onViewStateChange)
        observeLiveData(viewModel.adapterItems, ::onViewEventChange)
    }

    //endregion

    //region Auxiliary Functions
    private fun onViewStateChange(state: ViewState) {
        when (state) {
            ViewState.LoadingState -> {
                showProgress()
            }
            // This branch is where the list, product count, title and clear action are refreshed
            // from the view model after a load.
            ViewState.ErrorState -> {
                adapter?.updateItems(viewModel.genderItems)
                viewBinding.productCount = viewModel.products?.data?.totalItems
                updateTitle(viewModel.getSelectedGenderNames().size)
                val genderIds = viewModel.filterResult.genderIds
                // Clear is enabled only when genderIds is non-null and holds at least one id.
                setClearMenuEnabled(genderIds != null && genderIds.isNotEmpty())
                hideProgress()
            }
            ViewState.IdleState -> {
                hideProgress()
            }
        }
    }

    private fun onViewEventChange(state: FilterViewEvent) {
        when (state) {
            is FilterViewEvent.SingleItemState -> {
                // The title counts checked adapter rows, so two checked genders give a title
                // formatted with 2.
                updateTitle(adapter?.items?.count { it.checked } ?: 0)
                val item = state.item
                // The toggled item is matched by data id and written back into genderItems before
                // the reload, so the request sees the new checked state.
                val index = viewModel.genderItems.indexOfFirst { it.data.id == item.data.id }
                viewModel.genderItems[index] = item
                viewModel.loadFiltersAndProducts()
                updateClearMenuState()
            }
            is FilterViewEvent.ItemListState -> {
                adapter?.updateItems(state.items)
            }
            else -> {
                // do nothing
            }
        }
    }
    //endregion

    private fun updateClearMenuState() {
        // Here the clear action follows the checked flags in genderItems, not genderIds in
        // filterResult.
        val enable = viewModel.genderItems.any { it.checked }
        clearMenuItem?.isEnabled = enable
        setClearMenuEnabled(enable)
    }

    private fun updateTitle(selectedCount: Int) {
        // Zero or fewer shows the bare title; for example, 3 fills the format string with the
        // genders title and 3.
        if (selectedCount <= 0) {
            viewBinding.toolbarTitle =
                getString(R.string.calnedex_filters_genders_title) // just show the main title
        } else {
            viewBinding.toolbarTitle = String.format(getString(R.string.calnedex_title_with_the_selected_items),
                getString(R.string.calnedex_filters_genders_title), selectedCount)
        }
    }

    fun navigateBack() {
        val filters = viewModel.filterResult
        val selectedValue = viewModel.getSelectedGenderNames()
        // The receiving screen reads "filters_results" for the full filter state and
        // "filters_selected_values" for the chosen gender names.
        setFragmentResult("filters_request", bundleOf("filters_results" to filters, "filters_selected_values" to selectedValue))
        findNavController().popBackStack()
    }

    private fun setClearMenuEnabled(enabled: Boolean) {
        clearMenuItem?.isEnabled = enabled

        val menuItem = clearMenuItem?.title
        // The current title is rewrapped in a span covering its full length, gold when enabled and
        // dark grey otherwise, so the enabled state is visible as color.
        val s = SpannableString(menuItem.toString())
        s.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(),
                if (enabled) R.color.gold else R.color.theme_grey_dark)), 0, s.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        clearMenuItem?.title = s
    }
}
