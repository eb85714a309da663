/*
 * Keeps the filter choices in the shared FilterViewModel and drives the screen from it. onCreate
 * seeds viewModel.filterResult from the navigation arguments, registers for results from the
 * per-filter screens and starts the first loadFilters. setupViews then builds the toolbar, the
 * list adapter over the same view model and the apply button, and onViewCreated observes the view
 * model's state and errors. Every change to filterResult, whether it comes back from a filter
 * screen or from Clear, is followed by loadFilters, and the Clear item follows the flag that
 * updateFilterState records.
 */
package com.dranotix.malls.features.calnedex.presentation.productsfilter

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.dialog.setupToolbar
import app.filter.FilterAdapter
import app.filter.FilterViewModel
import app.ui.base.BaseFragment
import app.ui.binding.ProductsFilterBinding
import com.belongi.citycenter.R
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.extensions.provideViewModel
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel
import productsfilter.nav.ActionToColorsFilter
import productsfilter.nav.ActionToGenderFilter
import productsfilter.nav.ActionToPriceRange
import productsfilter.nav.ActionToProductFilterBrands
import productsfilter.nav.ActionToProductFilterStores
import productsfilter.nav.ActionToSizesFilter
import productsfilter.nav.ActionToSubCategoriesFilter
import productsfilter.nav.ActionToSubFilter
import productsfilter.nav.ApplyFilterAction
import productsfilter.nav.ProductsFilterArgs

/**
 * The filter screen of a product list: one row a filter the shop offers for the list, then
 * price range, in stock and on sale. A row opens that filter's screen, whose choice comes back
 * under "filters_request"; the two toggles apply at once. The count of matching products is
 * reloaded after each change, and "View items" hands the filters back to the list.
 */
class ProductsFilterFragment :
    BaseFragment<ProductsFilterBinding, FilterViewModel>(R.layout.fragment_products_filter) {

    /**
     * Read lazily from this fragment's arguments; the first read happens in onCreate.
     */
    private val args: ProductsFilterArgs by NavArgsLazy(ProductsFilterArgs::class, ArgumentsProvider(this))

    /**
     * Null until setupViews creates it, so onOptionsItemSelected reaches it through a safe call.
     */
    var adapter: FilterAdapter? = null
    private var clearMenuItem: MenuItem? = null
    /**
     * Kept apart from the menu item because updateFilterState may run before onCreateOptionsMenu
     * creates the item; onCreateOptionsMenu applies the flag then.
     */
    private var hasActiveFilters = false

    override fun injectDependencies() {
        val component = getAppComponent()
        viewModel = provideViewModel { FilterViewModel() }
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a filters argument the view model keeps the filterResult it already holds.
        args.filters?.let { viewModel.filterResult = it }
        // filterType follows whichever filterResult was kept, from the arguments or from the view
        // model.
        viewModel.filterType = viewModel.filterResult.filterType
        // Registered on the parent's manager with this fragment as lifecycle owner, so a result a
        // filter screen sets is delivered once this fragment is started again. A bundle without a
        // FilterResult keeps the current filters but still reloads.
        parentFragmentManager.setFragmentResultListener("filters_request", this) { _, bundle ->
            bundle.getParcelable<FilterResult>("filters_results")?.let { viewModel.filterResult = it }
            viewModel.loadFilters()
        }
        // First load, made before any view exists; its state reaches the screen through the
        // observer set up in onViewCreated.
        viewModel.loadFilters()
    }

    override fun setupViews() {
        // With no toolbar no options menu is requested, so Clear never appears.
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = { findNavController().navigateUp() })
            setHasOptionsMenu(true)
        }
        viewBinding.toolbar.setToolbarTitle(getString(R.string.calnedex_filter_title))
        adapter = FilterAdapter(arrayListOf(), viewModel, ::onFilterClick)
        viewBinding.filtersList.adapter = adapter
        viewBinding.applyButton.setOnClickListener(ApplyFilterAction(this)::invoke)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.state, ViewStateHandler(this))
        observeMutableLiveData(viewModel.errorLiveData, NetworkErrorHandler(this))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clear_filter, menu)
        clearMenuItem = menu.findItem(R.id.action_clear)
        // The item starts in the state last recorded by updateFilterState.
        clearMenuItem?.isEnabled = hasActiveFilters
        super.onCreateOptionsMenu(menu, inflater)
    }

    /** Clear drops every choice but the list's own category or store. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear) {
            val current = viewModel.filterResult
            // Only rootId and filterType carry over; every other field takes FilterResult's
            // defaults. The list is redrawn at once, and the count is reloaded with the emptied
            // choice. The base class's return value is passed on for Clear too.
            viewModel.filterResult = FilterResult(rootId = current.rootId, filterType = current.filterType)
            adapter?.notifyDataSetChanged()
            viewModel.loadFilters()
        }
        return super.onOptionsItemSelected(item)
    }

    /** Clear is offered only while some filter is on. */
    fun updateFilterState(show: Boolean) {
        hasActiveFilters = show
        // Before the menu exists clearMenuItem is null, and the flag alone carries the state.
        clearMenuItem?.isEnabled = show
    }

    private fun onFilterClick(filter: FilterModel) {
        val filters = viewModel.filterResult
        // Keys are matched exactly, case included. Any other key opens the generic sub-filter
        // screen with that key: "material" gives ActionToSubFilter(filters, "material"), and a
        // null key is passed as an empty string.
        val directions = when (filter.key) {
            "priceRange" -> ActionToPriceRange(filters)
            "GENDERS" -> ActionToGenderFilter(filters)
            "color" -> ActionToColorsFilter(filters)
            "size" -> ActionToSizesFilter(filters)
            "BRANDS" -> ActionToProductFilterBrands(filters)
            "STORES" -> ActionToProductFilterStores(filters)
            "CATEGORIES" -> ActionToSubCategoriesFilter(filters)
            else -> ActionToSubFilter(filters, filter.key.orEmpty())
        }
        // Each action carries the current filterResult, so the filter screen starts from the
        // choices made so far.
        findNavController().navigate(directions)
    }

    /** The kinds of filter a sub-filter list (MainFilterItem) stands for, with the title its screens show; its parcel keeps the name. */
    enum class FilterTypes(@androidx.annotation.StringRes val title: Int) {
        CATEGORY(R.string.calnedex_filters_category_title),
        SIZE(R.string.calnedex_filters_size_title),
        COLOR(R.string.calnedex_filters_color_title),
        GENDER(R.string.calnedex_filters_genders_title),
        STORES(R.string.calnedex_filters_stores_title),
        BRANDS(R.string.calnedex_filters_brands_title)
    }
}
