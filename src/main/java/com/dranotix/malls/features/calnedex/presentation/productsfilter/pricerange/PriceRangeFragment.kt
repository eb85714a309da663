/*
 * Price-range filter screen with two text fields, one for the minimum and one for the maximum. It
 * takes the current filter from navigation arguments and loads a product summary, which supplies
 * the item count and min/max price hints. Debounced typing keeps the view model's range up to
 * date. Leaving the screen writes the checked range into the filter and hands it back as a
 * fragment result. The clear menu item's enabled state follows the view model's range events.
 */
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
import app.states.AddressUiState as ViewState
import app.common3.showDialog
import app.dialog.setupToolbar
import app.pricefilter.DismissDialogAction
import app.pricefilter.PriceRangeClickListener
import app.pricefilter.PriceRangeFragmentArgs
import app.pricefilter.PriceRangeState as FilterPriceRangeViewEvent
import app.pricefilter.PriceRangeViewModel
import app.ui.base.BaseFragment
import app.ui.binding.CheckoutFormBinding
import com.dranotix.core.extensions.coreComponent
import com.dranotix.core.extensions.createViewModel
import app.validation.InputValidator.DecimalPatternFilter
import com.dranotix.core.observe
import app.util.ConverterUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class PriceRangeFragment : BaseFragment<CheckoutFormBinding, PriceRangeViewModel>(R.layout.fragment_price_range) {

    /**
     * Stays null until onCreateOptionsMenu runs, so the null-safe calls below do nothing before
     * the menu exists.
     */
    private var clearMenuItem: MenuItem? = null
    /**
     * Cleared in onDestroyView rather than disposed, so the same container can take new
     * subscriptions when the view is recreated for this fragment instance.
     */
    private val viewDisposables = CompositeDisposable()
    private val navArgs: PriceRangeFragmentArgs by navArgs()

    override fun injectDependencies() {
        val coreComponent = coreComponent()
        viewModel = createViewModel { PriceRangeViewModel() }
        analyticsManager = coreComponent.getAnalyticsManager()
        ecommerceAnalyticsManager = coreComponent.getEcommerceAnalytics()
        appPreferencesManager = coreComponent.getAppPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before loadProducts3 so the view model already holds the incoming filter when
        // the first load starts.
        viewModel.filterResult = navArgs.filterResult
        viewModel.loadProducts3()
    }

    override fun setupViews() {
        val toolBar = viewBinding.toolbar.getToolBar()
        if (toolBar != null) {
            // Leaving through the toolbar applies the entered range
            setupToolbar(toolBar, onBackPressed = { submitPriceRange() })
            setHasOptionsMenu(true)
        }
        viewBinding.setForm(viewModel)

        // secondInput is the minimum and firstInput the maximum throughout this class. Both get
        // the same input filter, so they accept the same number format.
        viewBinding.emailField.secondInput.filters =
                arrayOf(DecimalPatternFilter(7, 2))
        viewBinding.emailField.firstInput.filters =
                arrayOf(DecimalPatternFilter(7, 2))

        viewBinding.confirmButton.setOnClickListener(PriceRangeClickListener(this))

        // Each field's stream sends both current values, reading the other field directly. A
        // change in either field therefore updates the whole range. debounce emits off the main
        // thread, so observeOn is needed before touching views.
        viewBinding.emailField.secondInput.textChanges()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.setPriceRange(
                            min = it.toString(),
                            max = viewBinding.emailField.firstInput.text.toString()
                    )
                }.addTo(viewDisposables)

        viewBinding.emailField.firstInput.textChanges()
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.setPriceRange(
                            min = viewBinding.emailField.secondInput.text.toString(),
                            max = it.toString()
                    )
                }.addTo(viewDisposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed here, after setupViews has bound the view, because the handlers write to
        // viewBinding.
        observe(viewModel.loadState, ::onViewStateChange)
        observe(viewModel.priceRangeState, ::onViewEventChange)
    }

    private fun onViewStateChange(viewState: ViewState) {
        when (viewState) {
            ViewState.LoadingState -> {
                showProgress()
            }
            // A missing totalItems counts as 0, which blanks both hints. Otherwise the maximum
            // field's hint shows data.max and the minimum field's hint shows data.min.
            ViewState.IdleState -> {
                viewBinding.setAmount(viewModel.productList?.data?.totalItems)
                if ((viewModel.productList?.data?.totalItems ?: 0L) > 0L) {
                    viewBinding.emailField.firstInput.hint =
                            viewModel.productList?.data?.max?.let {
                                ConverterUtil.setupPrice(
                                        it
                                )
                            }
                    viewBinding.emailField.secondInput.hint =
                            viewModel.productList?.data?.min?.let {
                                ConverterUtil.setupPrice(
                                        it
                                )
                            }
                } else {
                    viewBinding.emailField.firstInput.hint = ""
                    viewBinding.emailField.secondInput.hint = ""
                }
                hideProgress()
            }
            // Only hides the progress indicator and leaves the previous count and hints in place.
            ViewState.ErrorState -> {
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
        hideProgress()
        // Stops the debounced text subscriptions, which capture viewBinding, from firing after the
        // view is gone.
        viewDisposables.clear()
        super.onDestroyView()
    }

    /**
     * Called when leaving through the toolbar. It reads the minimum from secondInput and the
     * maximum from firstInput. If both are set and min > max, it shows the error dialog and stays
     * on the screen. Otherwise it updates the filter, returns it and pops back.
     */
    fun submitPriceRange() {
        var priceFrom = viewBinding.emailField.secondInput.text.toString()
        var priceTo = viewBinding.emailField.firstInput.text.toString()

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

        // Example: min "50" and max "20" show the dialog here. The check below then sets
        // isValidPriceRange to false, so nothing is returned and the screen stays open.
        if (priceFrom.isNotEmpty() && priceTo.isNotEmpty() && priceTo.toDouble() < priceFrom.toDouble()) {
            // Shown by this screen's own fragment manager: the navigation host's manager refuses
            // fragments it did not navigate to.
            showDialog(
                childFragmentManager,
                R.drawable.ic_error,
                getString(R.string.calnedex_incorrect_price_range),
                getString(R.string.calnedex_please_try_new_price_range),
                positiveText = getString(R.string.calnedex_close),
                onPositiveAction = DismissDialogAction
            )
        }

        var isValidPriceRange = true
        when {
            priceFrom.isNotEmpty() && priceTo.isNotEmpty() -> {
                // Equal bounds pass, because the check uses <= ("20" to "20" is accepted).
                isValidPriceRange = priceFrom.toDouble() <= priceTo.toDouble()
                if (isValidPriceRange) {
                    viewModel.filterResult.priceFrom = viewModel.parsedPrice(priceFrom.toDouble())
                    viewModel.filterResult.priceTo = viewModel.parsedPrice(priceTo.toDouble())
                }
            }
            // A one-sided range sets the given bound and clears the other, so a stale opposite
            // bound from the incoming filter is not kept.
            priceFrom.isNotEmpty() && priceTo.isEmpty() -> {
                viewModel.filterResult.priceFrom = viewModel.parsedPrice(priceFrom.toDouble())
                viewModel.filterResult.priceTo = null
            }
            priceTo.isNotEmpty() && priceFrom.isEmpty() -> {
                viewModel.filterResult.priceTo = viewModel.parsedPrice(priceTo.toDouble())
                viewModel.filterResult.priceFrom = null
            }
            else -> {
                viewModel.filterResult.priceFrom = null
                viewModel.filterResult.priceTo = null
            }
        }
        if (isValidPriceRange) {
            // The screen that receives the result must listen for "filters_request" and read the
            // bundle under "filters_results".
            setFragmentResult(
                "filters_request",
                bundleOf("filters_results" to viewModel.filterResult)
            )

            // Pops only after the result is set, so the previous destination gets the updated
            // filter when it resumes.
            findNavController().popBackStack()
        }
    }

    fun updateClearMenuItem(enabled: Boolean) {
        clearMenuItem?.isEnabled = enabled
        // The color span covers the whole title, gold when enabled and dark grey when disabled.
        // The styled title replaces the plain one.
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
        // On menu creation, the item is enabled only when both fields hold text. Later changes
        // come through PriceRangeEnabled events.
        val hasPriceRange =
                !viewBinding.emailField.secondInput.text.isNullOrEmpty() && !viewBinding.emailField.firstInput.text.isNullOrEmpty()
        clearMenuItem?.isEnabled = hasPriceRange
        updateClearMenuItem(hasPriceRange)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear) {
            // Clearing the fields also triggers the debounced text streams, so the view model's
            // range is reset to empty strings about 300 ms later.
            viewBinding.emailField.firstInput.text?.clear()
            viewBinding.emailField.secondInput.text?.clear()
            viewModel.filterResult.priceFrom = null
            viewModel.filterResult.priceTo = null
            // The filter's bounds are nulled before the reload, so the new summary is fetched
            // without a price range.
            viewModel.loadProducts3()
        }
        // Returns the superclass's result even when the clear item was handled here.
        return super.onOptionsItemSelected(item)
    }
}
