/*
 * Shows the color filter options, lets the user toggle them and hands the resulting filter back to
 * the previous screen. In onCreate the view model is seeded with the filter result from the
 * navigation arguments, its color count and a first options load. The view then observes the view
 * model's option list, UI state and filter events. Selection and reset events refresh the toolbar
 * title and the clear menu item from viewModel.loadCount. The done event posts the filter as a
 * fragment result and pops the back stack.
 */
package com.dranotix.malls.features.calnedex.presentation.melrenex.color

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.extensions.provideViewModel
import app.dialog.setupToolbar
import com.dranotix.core.observe
import com.dranotix.core.observeEvent
import app.common3.clearSelectedValues
import app.newproducts.filter.color.ApplyFilterResultAction
import app.newproducts.filter.color.ColorFilterAdapter
import app.newproducts.filter.color.ColorsFilterBackAction
import app.newproducts.filter.color.ColorsFilterFragmentArgs
import app.newproducts.filter.color.ColorsFilterViewModel
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import app.ui.binding.ListScreenBinding
import app.states.AddressUiState as ViewState
import app.filter.FilterEvent as NewFilterViewEvent
import java.util.Objects

class ColorsFilterFragment : BaseFragment<ListScreenBinding, ColorsFilterViewModel>(R.layout.fragment_colors_filter) {

    val navArgs by navArgs<ColorsFilterFragmentArgs>()

    /**
     * Registered in onCreate for this fragment's lifecycle. Back does not pop directly; it asks
     * the view model to apply the selected colors.
     */
    val backPressCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isEnabled) return
                // Disabling on the first press means repeated presses cannot apply twice; later
                // presses fall through to the dispatcher's other callbacks.
                isEnabled = false
                viewModel.applySelectedColors()
            }
        }

    lateinit var adapter: ColorFilterAdapter
    /**
     * Stays null until onCreateOptionsMenu runs, so the safe calls in updateClearMenuItem do
     * nothing before then.
     */
    var clearMenuItem: MenuItem? = null

    /**
     * The view model is built locally through provideViewModel, while the three managers come from
     * the app component. requireNonNull throws with the given message if any of them is null.
     */
    override fun injectDependencies() {
        val component = getAppComponent()
        viewModel = Objects.requireNonNull(
            provideViewModel { ColorsFilterViewModel() },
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

    override fun setupViews() {
        viewBinding.setViewModel(viewModel)
        viewBinding.toolbar.getToolBar()?.let { toolBar ->
            setupToolbar(
                toolBar,
                onBackPressed = ColorsFilterBackAction(this)
            )
            // The options menu, and with it the clear item, is only turned on when a toolbar view
            // exists.
            setHasOptionsMenu(true)
        }

        adapter = ColorFilterAdapter(viewModel)
        viewBinding.itemsList.adapter = adapter

        updateSelectedItemsTitle()
    }

    fun updateClearMenuItem() {
        // Any selected color enables Clear; zero disables it and greys it out.
        val hasValues = viewModel.loadCount > 0
        clearMenuItem?.isEnabled = hasValues
        val title = clearMenuItem?.title.toString()
        clearMenuItem?.let {
            val coloredTitle = SpannableString(title)
            // The span covers the whole title, rebuilt from the item's current text on each call,
            // so only the color changes.
            coloredTitle.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        if (hasValues) {
                            R.color.gold
                        } else {
                            R.color.theme_grey_dark
                        }
                    )
                ), 0, coloredTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            it.title = coloredTitle
        }
    }

    fun updateSelectedItemsTitle() {
        val titleFormat = getString(R.string.calnedex_title_with_the_selected_items)
        // For example, loadCount 0 posts the bare "color" title, while loadCount 3 fills the
        // format string with "color" and 3.
        viewModel.titleState.postValue(
            if (viewModel.loadCount == 0) {
                "color"
            } else {
                titleFormat.format("color", viewModel.loadCount)
            }
        )
    }

    override fun onFirstViewCreated() {
        observeEvent(viewModel.errorLiveData) { error -> onNetworkError(error) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val backDispatcher = requireActivity().onBackPressedDispatcher
        backDispatcher.addCallback(this, backPressCallback)

        // Null arguments fall back to an empty FilterResult, so later code can always read
        // filterResult.
        viewModel.filterResult = navArgs.filters ?: FilterResult()
        // The "color" entry must be a list or absent. Its size becomes the count, and a missing
        // entry gives 0.
        viewModel.loadCount = (viewModel.filterResult.optionsMap["color"] as List<*>?)?.size ?: 0
        viewModel.loadFilters(null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clear_filter, menu)
        clearMenuItem = menu.findItem(R.id.action_clear)
        updateClearMenuItem()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        hideProgress()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Clearing resets the selection in four places: the item flags, the options map entry, the
        // selected values and the count. It then reloads with an action that applies the emptied
        // result.
        if (item.itemId == R.id.action_clear) {
            // Drop the color selection and reload the list without it
            viewModel.subCategories.value?.forEach { it.isSelected = false }
            viewModel.filterResult.optionsMap.remove("color")
            viewModel.filterResult.clearSelectedValues("color")
            viewModel.loadCount = 0
            viewModel.loadFilters(ApplyFilterResultAction(viewModel))
        }
        // The clear item still falls through to the superclass, and its return value is what gets
        // returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.subCategories) {
            // Rows are diffed by the adapter's differ rather than fully rebound.
            adapter.differ.submitList(it)
        }

        observe(viewModel.uiState) { uiState ->
            when (uiState) {
                ViewState.LoadingState -> showProgress()
                ViewState.IdleState,
                ViewState.ErrorState -> hideProgress()
            }
        }

        observeEvent(viewModel.filterEvents) {
            when (it) {
                is NewFilterViewEvent.DoneButtonClicked -> {
                    // The chosen filter goes back under request key "filters_request", bundle key
                    // "filters_results", before the screen is popped.
                    setFragmentResult("filters_request", bundleOf("filters_results" to it.filterResult))
                    findNavController().popBackStack()
                }

                is NewFilterViewEvent.ItemSelected -> {
                    updateSelectedItemsTitle()
                    updateClearMenuItem()
                    // A single toggle redraws only its row, whereas a reset redraws every row.
                    adapter.notifyItemChanged(it.position)
                }

                is NewFilterViewEvent.ResetClicked -> {
                    updateSelectedItemsTitle()
                    updateClearMenuItem()
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
