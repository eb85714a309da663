/*
 * Shows the size options of a product filter as a list and lets the user pick sizes, clear them,
 * and send the updated filter back to the screen that opened it. The incoming FilterResult comes
 * from navigation arguments. The count of chosen sizes is held in viewModel.pageNumber, and that
 * count drives both the toolbar title and the look of the clear menu item. The view model reports
 * taps, resets and completion through its actions LiveData, and this fragment answers by
 * refreshing the title, the menu and the adapter. On completion it returns the result under
 * "filters_request" and pops the back stack.
 */
package com.dranotix.malls.features.calnedex.presentation.melrenex.size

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
import com.dranotix.core.extensions.createViewModel
import com.dranotix.core.extensions.getAppComponent
import app.dialog.setupToolbar
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import app.common3.clearSelectedValues
import app.filter.rx.BackPressAction
import app.filter.rx.ShowFiltersAction
import app.filter.rx.SizesFilterAdapter
import app.filter.rx.SizesFilterFragmentArgs
import app.filter.rx.SizesFilterViewModel
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import app.ui.binding.PrimaryButtonBinding as TitleRecyclerBase
import app.states.AddressUiState as ViewState
import app.filter.FilterEvent as NewFilterViewEvent

class SizesFilterFragment : BaseFragment<TitleRecyclerBase, SizesFilterViewModel>(
    R.layout.fragment_sizes_filter
) {

    /**
     * Stays null until onCreateOptionsMenu runs, so updateClearMenuItem does nothing to the menu
     * before then.
     */
    private var clearMenuItem: MenuItem? = null

    companion object {
        /**
         * Count that means no size is selected; pageNumber is compared against it and reset to it.
         */
        const val DEFAULT_POSITION = 0
    }

    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The callback turns itself off on the first press, so addSizeFilterToOptions runs
                // once per registration and later presses fall through to other handlers.
                if (isEnabled) {
                    isEnabled = false
                    viewModel.addSizeFilterToOptions()
                }
            }
        }

    override fun injectDependencies() {
        val component = getAppComponent()
        // The view model is built with no arguments; its filter state is filled in onCreate from
        // the navigation arguments.
        viewModel = createViewModel { SizesFilterViewModel() }
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    /**
     * Assigned in setupViews and then used by the list observer and by the action handlers in
     * onViewCreated.
     */
    private lateinit var adapter: SizesFilterAdapter
    private val navArgs: SizesFilterFragmentArgs by navArgs()

    override fun setupViews() {
        viewBinding.setPromotion(viewModel)

        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(
                toolbar = it,
                onBackPressed = BackPressAction(this)
            )
            // The options menu, and with it the clear item, is only requested when the binding
            // supplies a toolbar.
            setHasOptionsMenu(true)
        }

        adapter = SizesFilterAdapter(viewModel)
        viewBinding.recyclerView.adapter = adapter

        // Sets the first title from the pageNumber seeded in onCreate.
        updateSelectedCount()
    }

    override fun onFirstViewCreated() {
        observeMutableLiveData(viewModel.errorLiveData) { onNetworkError(it) }
    }

    fun updateClearMenuItem() {
        // For example, pageNumber 2 enables the item and colours it gold, while 0 disables it and
        // colours it dark grey.
        val hasSelection = viewModel.pageNumber > DEFAULT_POSITION
        clearMenuItem?.isEnabled = hasSelection


        // Converting the title to plain text drops any earlier colour span before the new one is
        // applied.
        val spannable = clearMenuItem?.title.toString()

        clearMenuItem?.let {
            val spannableString = SpannableString(spannable).apply {
                // The span runs from 0 to length, so it covers the whole title.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireContext(),
                            if (hasSelection) R.color.gold else R.color.theme_grey_dark
                        )
                    ),
                    0,
                    length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            it.title = spannableString
        }
    }

    fun updateSelectedCount() {
        // The string is filled with "size" and the count, for example format(text, "size", 3);
        // with a count of 0 the bare "size" is used instead.
        val selectedCountText = getString(R.string.calnedex_title_with_the_selected_items)
        val selectCount = viewModel.pageNumber

        if (selectCount == 0)
            viewModel.selectedTitle.postValue("size")
        else
            viewModel.selectedTitle.postValue(String.format(selectedCountText, "size", selectCount))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Falls back to an empty FilterResult when no filters were passed in.
        viewModel.filterResult = navArgs.filters ?: FilterResult()

        val listOptionsSize = viewModel.filterResult.optionsMap["size"]

        // The count starts from the sizes already chosen, for example two entries give 2, and a
        // missing "size" key gives 0.
        viewModel.pageNumber = listOptionsSize?.size  ?: 0

        // The first load passes no success action, unlike the reload after clearing, which passes
        // ShowFiltersAction.
        viewModel.loadFiltersAndProducts(null)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clear_filter, menu)
        clearMenuItem = menu.findItem(R.id.action_clear)
        updateClearMenuItem()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroyView() {
        // Hides any progress still showing, so it does not outlive the view when it is destroyed
        // mid-load.
        hideProgress()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear) {

            // Reset all the categories to unselected
            viewModel.subCategories.value?.forEach { it.isSelected = false }

            // Clear previously set size options in the filter result
            viewModel.filterResult.optionsMap.remove("size")
            // Besides removing the map entry, the selected values for "size" are also cleared on
            // the filter result.
            viewModel.filterResult.clearSelectedValues("size")

            // Reset the page number and load filters again
            viewModel.pageNumber = DEFAULT_POSITION
            viewModel.loadFiltersAndProducts(onSuccess = ShowFiltersAction(viewModel))
        }
        // The super result is returned even when the clear item was handled here.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData(viewModel.subCategories) {
            adapter.differ.submitList(it)
        }
        observeLiveData(viewModel.loadState) {
            // Both error and idle hide progress; error details arrive through errorLiveData,
            // observed in onFirstViewCreated.
            when (it) {
                ViewState.LoadingState -> showProgress()
                ViewState.ErrorState -> hideProgress()
                ViewState.IdleState -> hideProgress()
            }
        }
        observeMutableLiveData(viewModel.actions) {
            when (it) {
                is NewFilterViewEvent.DoneButtonClicked -> {
                    // Send back the result to the previous screen
                    setFragmentResult("filters_request",
                        bundleOf("filters_results" to it.filterResult)
                    )
                    findNavController().popBackStack()
                }

                is NewFilterViewEvent.ResetClicked -> {
                    updateSelectedCount()
                    updateClearMenuItem()
                    // A reset can change every row, so the whole list is redrawn; a single
                    // selection only redraws its own position.
                    adapter.notifyDataSetChanged()
                }

                is NewFilterViewEvent.ItemSelected -> {
                    updateSelectedCount()
                    updateClearMenuItem()
                    adapter.notifyItemChanged(it.position)
                }
            }
        }
    }
}
