package com.dranotix.malls.features.calnedex.presentation.productsfilter.pricerange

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
import com.dranotix.malls.features.calnedex.presentation.ViewState
import com.dranotix.malls.features.calnedex.showDialog
import app.ui.base.BaseFragment
import app.ui.binding.CheckoutFormBinding
import app.ui.extensions.coreComponent
import app.ui.extensions.createViewModel
import app.ui.extensions.setupToolbar
import app.validation.DecimalPatternFilter
import app.ui.observe
import app.util.ConverterUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class PriceRangeFragment : BaseFragment<CheckoutFormBinding, PriceRangeViewModel>(R.layout.fragment_price_range) {

    private var clearMenuItem: MenuItem? = null
    private val navArgs: PriceRangeFragmentArgs by navArgs()

    override fun injectDependencies() {
        val coreComponent = coreComponent()
        viewModel = createViewModel { PriceRangeViewModel() }
        analyticsManager = coreComponent.analyticsManager()
        ecommerceAnalytics = coreComponent.ecommerceAnalytics()
        preferencesManager = coreComponent.preferencesManager()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // filterResult must come from the navigation arguments before loadProducts runs, because
        // both the load and submitPriceRange work on it.
        viewModel.filterResult = navArgs.filterResult
        viewModel.loadProducts()
    }

    override fun setupViews() {
        val toolBar = viewBinding.toolbarLayout.toolBar
        if (toolBar != null) {
            // Leaving through the toolbar applies the entered range
            setupToolbar(toolBar) { submitPriceRange() }
            setHasOptionsMenu(true)
        }
        viewBinding.setViewModel(viewModel)

        viewBinding.priceRangeInputsLayout.textInputMinRange.filters =
                arrayOf(DecimalPatternFilter(7, 2))
        viewBinding.priceRangeInputsLayout.textInputMaxRange.filters =
                arrayOf(DecimalPatternFilter(7, 2))

        viewBinding.confirmButton.setOnClickListener(PriceRangeClickListener(this))

        // Each field's stream reads the other field's current text, so setPriceRange always gets
        // both values. The 300 ms debounce sends one update per typing pause rather than one per
        // keystroke.
        viewBinding.priceRangeInputsLayout.textInputMinRange.textChanges()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.setPriceRange(
                            minPrice = it.toString(),
                            maxPrice = viewBinding.priceRangeInputsLayout.textInputMaxRange.text.toString()
                    )
                }.addTo(viewModel.compositeDisposable)

        viewBinding.priceRangeInputsLayout.textInputMaxRange.textChanges()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.setPriceRange(
                            minPrice = viewBinding.priceRangeInputsLayout.textInputMinRange.text.toString(),
                            maxPrice = it.toString()
                    )
                }.addTo(viewModel.compositeDisposable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(viewModel.loadState, ::onViewStateChange)
        observe(viewModel.priceRangeState, ::onViewEventChange)
    }

    private fun onViewStateChange(viewState: ViewState) {
        when (viewState) {
            ViewState.LoadingState -> {
                showProgress()
            }
            ViewState.ErrorState -> {
                viewBinding.setTotalItems(viewModel.productList?.data?.totalItems)
                // A null totalItems counts as zero. With no products, the hints are blanked
                // instead of showing min and max prices.
                if ((viewModel.productList?.data?.totalItems ?: 0L) > 0L) {
                    viewBinding.priceRangeInputsLayout.textInputMaxRange.hint =
                            viewModel.productList?.data?.max?.let {
                                ConverterUtil.setupPrice(
                                        it
                                )
                            }
                    viewBinding.priceRangeInputsLayout.textInputMinRange.hint =
                            viewModel.productList?.data?.min?.let {
                                ConverterUtil.setupPrice(
                                        it
                                )
                            }
                } else {
                    viewBinding.priceRangeInputsLayout.textInputMaxRange.hint = ""
                    viewBinding.priceRangeInputsLayout.textInputMinRange.hint = ""
                }
                hideProgress()
            }
            ViewState.IdleState -> {
                hideProgress()
            }
            else -> {}
        }
    }

    private fun onViewEventChange(event: FilterPriceRangeViewEvent) {
        if (event is FilterPriceRangeViewEvent.PriceRangeEnabled) {
            updateClearMenuItem(event.enabled)
        }
    }

    override fun onDestroyView() {
        // Progress is hidden before the view is torn down.
        hideProgress()
        super.onDestroyView()
    }

    fun submitPriceRange() {
        var priceFrom = viewBinding.priceRangeInputsLayout.textInputMinRange.text.toString()
        var priceTo = viewBinding.priceRangeInputsLayout.textInputMaxRange.text.toString()

        // A lone decimal point counts as no value
        priceFrom = if (priceFrom == ".") {
            ""
        } else {
            priceFrom
        }
        priceTo = if (priceTo == ".") {
            ""
        } else {
            priceTo
        }

        // Entering a maximum below the minimum shows the error dialog. isValidPriceRange then
        // becomes false further down, so no result is sent and the screen stays open.
        if (priceFrom.isNotEmpty() && priceTo.isNotEmpty() && priceTo.toDouble() < priceFrom.toDouble()) {
            showDialog(
                parentFragmentManager,
                R.drawable.ic_error,
                getString(R.string.calnedex_incorrect_price_range),
                getString(R.string.calnedex_please_try_new_price_range),
                positiveButtonText = getString(R.string.calnedex_close),
                button1Action = DismissDialogAction
            )
        }

        var isValidPriceRange = true
        when {
            priceFrom.isNotEmpty() && priceTo.isNotEmpty() -> {
                // Equal bounds count as valid. When the range is inverted, filterResult keeps
                // whatever bounds it held before.
                isValidPriceRange = priceFrom.toDouble() <= priceTo.toDouble()
                if (isValidPriceRange) {
                    viewModel.filterResult.priceFrom = viewModel.parsePrice(priceFrom.toDouble())
                    viewModel.filterResult.priceTo = viewModel.parsePrice(priceTo.toDouble())
                }
            }
            // With only one bound entered, the other is reset to null so a stale value from an
            // earlier range is not carried along.
            priceFrom.isNotEmpty() && priceTo.isEmpty() -> {
                viewModel.filterResult.priceFrom = viewModel.parsePrice(priceFrom.toDouble())
                viewModel.filterResult.priceTo = null
            }
            priceTo.isNotEmpty() && priceFrom.isEmpty() -> {
                viewModel.filterResult.priceTo = viewModel.parsePrice(priceTo.toDouble())
                viewModel.filterResult.priceFrom = null
            }
            else -> {
                viewModel.filterResult.priceFrom = null
                viewModel.filterResult.priceTo = null
            }
        }
        if (isValidPriceRange) {
            // These keys must match those used by the listener on the screen that opened this one.
            // The result is set before popping so it reaches that listener.
            setFragmentResult(
                "filters_request",
                bundleOf("filters_results" to viewModel.filterResult)
            )

            findNavController().popBackStack()
        }
    }

    fun updateClearMenuItem(enabled: Boolean) {
        clearMenuItem?.isEnabled = enabled
        // The title is rebuilt as a span over its full length, gold when enabled and dark grey
        // otherwise.
        val s = SpannableString(clearMenuItem?.title.toString())
        s.setSpan(
                ForegroundColorSpan(
                        ContextCompat.getColor(
                                requireContext(),
                                if (enabled) R.color.gold else R.color.theme_grey_dark
                        )
                ), 0, s.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        clearMenuItem?.title = s
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clear_filter, menu)
        clearMenuItem = menu.findItem(R.id.action_clear)
        // At menu creation, Clear is enabled only when both fields hold text. After that,
        // PriceRangeEnabled events from the view model set its state.
        val hasPriceRange =
                !viewBinding.priceRangeInputsLayout.textInputMinRange.text.isNullOrEmpty() && !viewBinding.priceRangeInputsLayout.textInputMaxRange.text.isNullOrEmpty()
        clearMenuItem?.isEnabled = hasPriceRange
        updateClearMenuItem(hasPriceRange)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear) {
            // Clearing the fields also fires the text-change streams, so setPriceRange runs again
            // after the debounce.
            viewBinding.priceRangeInputsLayout.textInputMaxRange.text?.clear()
            viewBinding.priceRangeInputsLayout.textInputMinRange.text?.clear()
            viewModel.filterResult.priceFrom = null
            viewModel.filterResult.priceTo = null
            // Products are reloaded with both bounds removed so the totals and hints reflect the
            // unfiltered list.
            viewModel.loadProducts()
        }
        // The super result is returned, so the Clear item is not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }
}
