/*
 * Lets the user pick stores for a product filter, search the store list, and send the choice back
 * to the previous screen. In onCreate it gives the view model the filterResult passed in by
 * navigation and starts a load. View state and filter events then arrive through the two LiveData
 * observers set up in onViewCreated. Search typing is debounced and passed to the view model.
 * Check changes update the title and the clear action, and the clear menu item unchecks every row.
 * Going back posts the result and the selected store names under "filters_request", then pops the
 * back stack.
 */
package com.dranotix.malls.features.calnedex.presentation.melrenex.storefilter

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
import com.jakewharton.rxbinding3.widget.textChanges
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.createViewModel
import com.dranotix.core.extensions.getAppComponent
import app.dialog.setupToolbar
import com.dranotix.core.observeLiveData
import app.common3.clearSelectedValues
import app.filter.stores.StoreBrandAdapter
import app.filter.stores.StoreFilterFragmentArgs
import app.filter.stores.StoreFilterViewModel
import app.ui.binding.SearchBinding
import app.filter.ProductsUiState as FilterViewEvent
import app.states.AddressUiState as ViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ProductFilterStoresFragment :
    BaseFragment<SearchBinding, StoreFilterViewModel>(R.layout.fragment_filter_store_list) {
    /**
     * Created in setupViews and shared by the observers below, so every use goes through a null
     * check.
     */
    private var storeAdapter: StoreBrandAdapter? = null

    private val navArgs: StoreFilterFragmentArgs by navArgs()

    /**
     * Stays null until onCreateOptionsMenu runs, so earlier calls that update the clear item leave
     * the menu untouched.
     */
    private var clearMenuItem: MenuItem? = null
    /**
     * Kept so onDestroyView can dispose the search subscription together with the view.
     */
    private var searchDisposable: Disposable? = null
    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.apply {
            setupToolbar(
                this,
                onBackPressed = { navigateBack() },
            )
            setHasOptionsMenu(true)
        }
        // Starts with the plain title; IdleState later replaces it with the selected count.
        updateTitle(0)
        // Stays false until a ProgressState event sets it from event.isShow.
        viewBinding.enabled = false
        storeAdapter = StoreBrandAdapter(arrayListOf(), viewModel)
        viewBinding.itemsList.adapter = storeAdapter

        // Waits for 300 ms of quiet typing before filtering. debounce emits on a background
        // scheduler, so results are moved back to the main thread before touching the list. The
        // subscription lives as long as the view.
        searchDisposable = (
            viewBinding.searchField.textChanges()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { text ->
                    viewModel.filterStores(text.toString())
                }
        )

        // Both the add button and the toolbar back action go through navigateBack, so the result
        // is posted either way.
        viewBinding.addButton.setOnClickListener { navigateBack() }
    }

    override fun injectDependencies() {
        val screenComponent = getAppComponent()
        viewModel = createViewModel { StoreFilterViewModel() }
        analyticsManager = screenComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = screenComponent.getEcommerceAnalytics()
        appPreferencesManager=screenComponent.getAppPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the first load so the view model starts from the incoming filter.
        viewModel.filterResult = navArgs.filterResult
        viewModel.loadFiltersAndProducts()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clear_filter, menu)
        clearMenuItem = menu.findItem(R.id.action_clear)
        // The menu can be inflated after the data has loaded, so the clear item's state is worked
        // out again from the current store items.
        updateClearMenuState()
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun updateClearMenuState() {
        // The clear item is enabled only when at least one store item is checked.
        val hasCheckedItems = viewModel.storeItems.any { it.checked }
        clearMenuItem?.isEnabled = hasCheckedItems
        updateClearItemColor(hasCheckedItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.state, ::onViewStateChange)
        observeLiveData(viewModel.filterUiState, ::onViewEventChange)
    }

    private fun onViewStateChange(state: ViewState) {
        when (state) {
            ViewState.LoadingState -> showProgress()
            ViewState.IdleState -> {
                // If a search term is present, the filter is applied again rather than showing the
                // full list, so a reload does not drop what the user typed.
                if (viewBinding.searchField.text.length > 0) {
                    viewModel.filterStores(viewBinding.searchField.text.toString())
                } else {
                    storeAdapter?.submitItems(viewModel.storeItems)
                }
                val productList = viewModel.productList
                viewBinding.quantity = productList?.data?.totalItems
                updateTitle(viewModel.getSelectedStoreNames().size)
                // This is null when storeIds is null; updateClearItemColor treats null like false
                // and shows the item greyed out.
                val hasBrands = viewModel.filterResult.storeIds?.isNotEmpty()
                updateClearItemColor(hasBrands)
                hideProgress()
            }

            ViewState.ErrorState -> hideProgress()
        }
    }

    private fun onViewEventChange(event: FilterViewEvent) {
        when (event) {
            is FilterViewEvent.SingleItemState -> {
                // Counts the checked rows now held by the adapter, or 0 if there is no adapter.
                val checked = storeAdapter?.items?.count { it.checked } ?: 0
                updateTitle(checked)
                val item = event.item
                // Replaces the view model's entry that has the same id, then reloads products so
                // the quantity reflects the new selection.
                val index = viewModel.storeItems.indexOfFirst { it.data.id == item.data.id }
                viewModel.storeItems[index] = item
                viewModel.loadFiltersAndProducts()
                updateClearMenuState()
            }
            is FilterViewEvent.ProgressState -> {
                viewBinding.enabled = event.isShow
            }
            is FilterViewEvent.ItemListState -> storeAdapter?.submitItems(event.items)
        }
    }

    private fun updateTitle(checkedCount: Int) {
        if (checkedCount > 0) {
            // With 2 rows checked, the template is filled with the stores title and 2; with 0 rows
            // checked, only the plain title is shown.
            viewBinding.title = String.format(
                getString(R.string.calnedex_title_with_the_selected_items),
                getString(R.string.calnedex_filters_stores_title), checkedCount
            )
        } else viewBinding.title = getString(R.string.calnedex_filters_stores_title)
    }

    fun navigateBack() {
        // Set the result data
        val result = viewModel.filterResult
        // The names are sent next to the result so the caller can show them without looking them
        // up.
        val selectedValues = viewModel.getSelectedStoreNames()
        setFragmentResult(
            "filters_request",
            bundleOf("filters_results" to result, "filters_selected_values" to selectedValues)
        )
        // Popped after setFragmentResult so the previous destination receives the bundle when it
        // resumes.
        findNavController().popBackStack()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun onDestroyView() {
        hideProgress()
        // Disposing stops debounced text events from reaching the binding after the view is gone.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    private fun updateClearItemColor(isSelectedOption: Boolean?) {
        // Only true enables the item; false and null both disable it.
        clearMenuItem?.isEnabled = isSelectedOption == true

        // The title is rebuilt as a span over its full length, in gold when something is selected
        // and dark grey otherwise.
        val menuItemTitle = clearMenuItem?.title.toString()
        val spannable = SpannableString(menuItemTitle)
        spannable.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    if (isSelectedOption == true) R.color.gold else R.color.theme_grey_dark
                )
            ),
            0,
            spannable.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        clearMenuItem?.title = spannable

    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_clear) {
            // Unchecks each row and redraws it by index.
            storeAdapter?.let { adapter ->
                adapter.items.forEachIndexed { index, item ->
                    item.checked = false
                    adapter.notifyItemChanged(index)
                }
            }
            // Runs after the rows are unchecked. The "STORES" values are then removed from
            // filterResult, the menu is refreshed and products are reloaded.
            viewModel.applySelectedStoreIds()
            viewModel.filterResult.clearSelectedValues("STORES")
            updateClearMenuState()
            viewModel.loadFiltersAndProducts()
        }
        // The superclass result is returned for every item, including the clear action.
        return super.onOptionsItemSelected(menuItem)
    }

}
