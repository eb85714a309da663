/*
 * Shows a brand picker for a product filter and sends the chosen brands back to the screen that
 * opened it. onCreate seeds viewModel.filterResult from the navigation arguments and starts
 * loading. setupViews wires the toolbar, a BrandAdapter backed by the view model, a debounced
 * search box and a submit button. Two LiveData streams then drive the screen: uiState refreshes
 * the list, title, count and clear action, and listState handles brand toggles, list updates and
 * progress. Results leave either through the previous back stack entry's saved state on submit, or
 * as a fragment result on "filters_request" from the toolbar callback.
 */
package com.dranotix.malls.features.calnedex.presentation.melrenex.brandfilter

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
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
import com.dranotix.core.extensions.getComponent
import app.dialog.setupToolbar
import com.dranotix.core.observeLiveData as liveDataObserveNonNull
import app.common3.clearSelectedValues
import app.melrenex.brands.BrandAdapter
import app.melrenex.brands.BrandFilterViewModel
import app.melrenex.brands.ProductFilterBrandsFragmentArgs as BrandFilterFragmentArgs
import app.ui.binding.SearchScreenBinding
import app.filter.ProductsUiState as FilterViewEvent
import app.states.AddressUiState as ViewState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Objects
import java.util.concurrent.TimeUnit

class ProductFilterBrandsFragment :
    BaseFragment<SearchScreenBinding, BrandFilterViewModel>(R.layout.fragment_filter_brand_list) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val navArgs: BrandFilterFragmentArgs by navArgs()

    /**
     * Created in setupViews, so it stays null until the view is set up; callers use safe calls.
     */
    private var brandAdapter: BrandAdapter? = null

    /**
     * Null until onCreateOptionsMenu runs, so menu updates made before then are skipped.
     */
    private var clearMenuItem: MenuItem? = null

    /**
     * Held so onDestroyView can dispose it; each new view creates a fresh subscription.
     */
    private var searchSubscription: Disposable? = null

    override fun setupViews() {
        // The options menu, and with it the clear action, exists only when the binding provides a
        // toolbar.
        viewBinding.toolbar.getToolBar()?.let { toolBar ->
            setupToolbar(toolBar) { applySelectedFilters() }
            setHasOptionsMenu(true)
        }

        updateTitle(0)
        viewBinding.loading = false

        brandAdapter = BrandAdapter(arrayListOf(), viewModel)
        viewBinding.resultsList.adapter = brandAdapter

        viewBinding.apply {
            // Each keystroke restarts a 300 ms window, so only text that stays unchanged for 300
            // ms reaches filterBrands. textChanges also emits the current text on subscribe.
            // debounce emits off the main thread, hence observeOn before touching the view model.
            val subscription =
                searchInput.textChanges()
                    .debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        viewModel.filterBrands(it.toString())
                    }

            // The subscription is tied to this view's lifecycle and disposed in onDestroyView.
            searchSubscription = subscription

            submitButton.setOnClickListener {
                // If there is no previous entry, nothing is stored, but the back press still
                // happens.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "FILTER_RESULT", viewModel.filterResult
                )
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun injectDependencies() {
        val component = getComponent()
        // The view model is created here directly, and the rest comes from the component.
        // requireNonNull throws a NullPointerException with the given message on null.
        viewModel = Objects.requireNonNull(
            createViewModel { BrandFilterViewModel() },
            "Cannot return null from a non-@Nullable @Provides method"
        )
        analyticsManager = Objects.requireNonNull(
            component.getAnalyticsManager(),
            "Cannot return null from a non-@Nullable component method"
        )
        ecommerceAnalyticsManager = Objects.requireNonNull(
            component.getEcommerceAnalytics(),
            "Cannot return null from a non-@Nullable component method"
        )
        appPreferencesManager = Objects.requireNonNull(
            component.getAppPreferences(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

    fun updateClearMenuState() {
        // Checked state is read from viewModel.brandItems, not from the adapter.
        val brandItemChecked = viewModel.brandItems.any { it.checked }
        clearMenuItem?.isEnabled = brandItemChecked
        setClearEnabled(brandItemChecked)
    }

    fun updateTitle(selectedCount: Int) {
        // Zero or negative gives the plain brands title. For 3, the title-with-selected-items
        // template is formatted with the brands title and 3.
        viewBinding.query = if (selectedCount <= 0) {
            getString(R.string.calnedex_filters_brands_title)
        } else {
            String.format(
                getString(R.string.calnedex_title_with_the_selected_items),
                getString(R.string.calnedex_filters_brands_title),
                selectedCount
            )
        }
    }

    fun applySelectedFilters() {
        val filterResult = viewModel.filterResult
        val selectedValues = viewModel.getSelectedBrandNames()
        // The bundle carries both the filterResult object and the selected brand names. The back
        // stack is popped only after the result is set.
        setFragmentResult(
            "filters_request", bundleOf(
                "filters_results" to filterResult,
                "filters_selected_values" to selectedValues
            )
        )
        findNavController().popBackStack()
    }

    fun setClearEnabled(enabled: Boolean) {
        clearMenuItem?.isEnabled = enabled
        // The title is rebuilt from its plain text, so the span from an earlier call is dropped.
        // The new span covers the whole title: gold when enabled, dark grey when disabled.
        val spannableString = SpannableString(clearMenuItem?.title.toString())
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    if (enabled) R.color.gold else R.color.theme_grey_dark
                )
            ), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        clearMenuItem?.title = spannableString
    }

    private fun onViewStateChange(viewState: ViewState) {
        when (viewState) {
            ViewState.LoadingState -> {
                showProgress()
            }

            ViewState.ErrorState -> {
                // Keep the current search query applied after the data is reloaded
                if (viewBinding.searchInput.text.isNotEmpty()) {
                    viewModel.filterBrands(viewBinding.searchInput.text.toString())
                } else {
                    brandAdapter?.submitItems(viewModel.brandItems)
                }
                // Stays null until products and their data have loaded.
                viewBinding.pageSize = viewModel.products?.data?.totalItems
                updateTitle(viewModel.getSelectedBrandNames().size)
                // Here enablement comes from filterResult.brandsIds, not from the checked state of
                // brandItems.
                setClearEnabled(viewModel.filterResult.brandsIds.isNullOrEmpty().not())
                hideProgress()
            }

            ViewState.IdleState -> {
                hideProgress()
            }

            else -> {}
        }
    }

    private fun onViewEventChange(event: FilterViewEvent) {
        when (event) {
            is FilterViewEvent.SingleItemState -> {
                // The title count is taken from the adapter's checked items.
                val checkedItems = brandAdapter?.items?.filter { it.checked }
                updateTitle(checkedItems?.size ?: 0)
                val checkAbleBrand = event.item
                // Replace the stored brand with the same id by the toggled one
                val oldItem =
                    viewModel.brandItems.firstOrNull { it.data.id == checkAbleBrand.data.id }
                val oldIndex = viewModel.brandItems.indexOf(oldItem)
                viewModel.brandItems[oldIndex] = checkAbleBrand
                // Every toggle reloads filters and products with the updated selection.
                viewModel.loadFiltersAndProducts()
                updateClearMenuState()
            }

            is FilterViewEvent.ItemListState -> {
                brandAdapter?.submitItems(event.items)
            }

            is FilterViewEvent.ProgressState -> {
                viewBinding.loading = event.isShow
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists and again after recreation, each time re-seeding
        // filterResult from the arguments so the load uses the incoming selection.
        viewModel.filterResult = navArgs.filterResult
        viewModel.loadFiltersAndProducts()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clear_filter, menu)
        clearMenuItem = menu.findItem(R.id.action_clear)
        // Syncs the clear item with the current selection as soon as it exists.
        updateClearMenuState()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // Nulled after disposal so the next view starts without a stale handle.
        searchSubscription?.dispose()
        searchSubscription = null
        hideProgress()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear) {
            brandAdapter?.apply {
                (this.items).forEachIndexed { index, c ->
                    c.checked = false
                    notifyItemChanged(index)
                }
            }
            viewModel.applySelectedBrandIds()
            viewModel.filterResult.clearSelectedValues("BRANDS")
            updateClearMenuState()
            viewModel.loadFiltersAndProducts()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered per view, after the binding is created, since both handlers touch
        // viewBinding.
        liveDataObserveNonNull(viewModel.uiState, ::onViewStateChange)
        liveDataObserveNonNull(viewModel.listState, ::onViewEventChange)
    }
}
