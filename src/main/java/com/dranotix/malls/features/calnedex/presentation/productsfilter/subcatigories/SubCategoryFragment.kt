/*
 * Lets the user tick the sub-filter options of one main filter, which are either the children of
 * one category or a flat list for the other filter types. The view model's selectedCount (options
 * ticked) and selectionCount (sum of their quantities) are kept in step with each item's checked
 * flag. onCreate loads the main filter, position and filter result from arguments.
 * onCreateOptionsMenu rebuilds both counts from each item's saved selected flag and emits
 * SelectionStatus, and the observed events then refresh the title, the count, the apply button and
 * the clear action. Each toggle and each clear posts an empty "selected_filter_data" result.
 */
package com.dranotix.malls.features.calnedex.presentation.productsfilter.subcatigories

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
import com.belongi.citycenter.R
import app.ui.base.BaseFragment
import app.productsfilter.categories.ApplyFilterClickAction
import app.productsfilter.categories.CloseFilterAction
import app.productsfilter.categories.SubFilterAdapter
import app.productsfilter.categories.SubFilterCallbacks
import app.productsfilter.categories.SubFilterEvent as SubCategoryViewEvent
import app.productsfilter.categories.SubFilterViewModel
import com.dranotix.core.extensions.getAppComponent
import com.dranotix.core.extensions.createViewModel
import app.dialog.setupToolbar
import com.dranotix.core.observe
import app.common3.setOnSafeClickListener
import com.dranotix.malls.features.calnedex.data.model.MainFilterItem
import app.ui.binding.SelectionBinding
import com.dranotix.malls.features.calnedex.presentation.productsfilter.ProductsFilterFragment

class SubCategoryFragment :
    BaseFragment<SelectionBinding, SubFilterViewModel>(R.layout.fragment_moe_sub_category),
    SubFilterCallbacks {

    /**
     * Assigned only in onCreateOptionsMenu; onViewEvent and setClearActionHighlight use it, so
     * they must not run before the menu is inflated.
     */
    private lateinit var clearActionItem: MenuItem


    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = CloseFilterAction(this))
            setHasOptionsMenu(true)
        }

        viewBinding.itemList.adapter = SubFilterAdapter(viewModel, this)

        updateTitle()
    }

    override fun injectDependencies() {
        val component = getAppComponent()
        viewModel = createViewModel { SubFilterViewModel() }
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    /**
     * For CATEGORY the title is the name of the category at viewModel.position, otherwise the
     * filter type's string resource; with 3 options ticked the format string gets (title, 3).
     */
    private fun updateTitle() {
        viewModel.mainFilter.value?.let {
            if (it.filterType == ProductsFilterFragment.FilterTypes.CATEGORY) {
                val title = viewModel.mainFilter.value?.filterCategies?.get(viewModel.position)?.name
                if (viewModel.selectedCount == 0) {
                    viewBinding.setTitle(title)
                } else {
                    val fullTitle = getString(R.string.calnedex_title_with_the_selected_items)
                    viewBinding.setTitle(fullTitle.format(title, viewModel.selectedCount))
                }
            } else {
                val title = getString(it.filterType.title)
                if (viewModel.selectedCount == 0) {
                    viewBinding.setTitle(title)
                } else {
                    val fullTitle = getString(R.string.calnedex_title_with_the_selected_items)
                    viewBinding.setTitle(fullTitle.format(title, viewModel.selectedCount))
                }
            }
        }
    }

    /**
     * Rebuilds the title from plain text and colours the whole of it, from 0 to length, which
     * replaces any earlier span: gold when enabled, dark grey otherwise.
     */
    private fun setClearActionHighlight(enabled: Boolean) {
        val spannable = SpannableString(clearActionItem.title.toString()).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        if (enabled) R.color.gold else R.color.theme_grey_dark
                    )
                ),
                0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        clearActionItem.title = spannable
    }

    override fun onSubFilterSelected(item: MainFilterItem.SubFilterCategory) {
        // Toggling adjusts both counters symmetrically, with a null quantity counted as 0;
        // checking items with quantity 5 and null gives selectedCount 2 and selectionCount 5.
        item.checked = !item.checked
        if (item.checked) {
            viewModel.selectedCount += 1
            viewModel.selectionCount += item.quantity ?: 0L
        } else {
            viewModel.selectedCount -= 1
            viewModel.selectionCount -= item.quantity ?: 0L
        }
        // The event carries the new quantity total, which onViewEvent uses to decide whether the
        // apply button shows.
        viewModel.events.value = SubCategoryViewEvent.SelectionStatus(viewModel.selectionCount)
        viewModel.applySelection()
        // The empty bundle only signals that the selection changed.
        setFragmentResult("selected_filter_data", bundleOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to position 0 when there are no arguments.
        viewModel.position = arguments?.getInt("position_clicked") ?: 0
        val mainCategories = arguments?.getParcelable<MainFilterItem>("main_categories")
        viewModel.mainFilter.value = mainCategories
        // CATEGORY filters are nested, so their sub-filters come from the category at position;
        // other types hold them directly.
        if (viewModel.mainFilter.value?.filterType == ProductsFilterFragment.FilterTypes.CATEGORY) {
            viewModel.subFilterCategories =
                viewModel.mainFilter.value?.filterCategies?.get(viewModel.position)?.subFilterCategories
        } else {
            viewModel.subFilterCategories = viewModel.mainFilter.value?.subFilterCategories
        }
        viewModel.filterResult = arguments?.getParcelable("filters_results")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clear_filter, menu)
        clearActionItem = menu.findItem(R.id.action_clear)
        // Stays disabled until a SelectionStatus event enables it.
        clearActionItem.isEnabled = false // Initially disabled
        setClearActionHighlight(false)
        // For a store filter with no store ids, the counts are not rebuilt and no status event is
        // emitted.
        if (viewModel.isStoreFilter && viewModel.filterResult?.storeIds.isNullOrEmpty()) {
            super.onCreateOptionsMenu(menu, inflater)
            return
        }
        // Resetting before the recount keeps a second menu creation from doubling the totals.
        viewModel.selectedCount = 0
        viewModel.selectionCount = 0L
        viewModel.subFilterCategories?.forEach {
            it.checked = it.selected
            if (it.checked) {
                viewModel.selectedCount += 1
                viewModel.selectionCount += it.quantity ?: 0L
            }
            // Emitted inside the loop with the running total, so the last emission holds the final
            // total; a null or empty list emits nothing and leaves the clear action disabled.
            viewModel.events.value = SubCategoryViewEvent.SelectionStatus(viewModel.selectionCount)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_clear) {
            // Subtracts the quantity of each checked item and clears both flags, so a later
            // onCreateOptionsMenu does not restore them; selectedIds is emptied if any item was
            // checked.
            viewModel.subFilterCategories?.forEach {
                if (it.checked) {
                    viewModel.selectedIds = emptyList()
                    viewModel.selectionCount -= it.quantity ?: 0L
                }
                it.checked = false
                it.selected = false
            }

            // Nulls only the id list that matches this filter type in the shared filter result;
            // the other types' ids are kept.
            when (viewModel.mainFilter.value?.filterType) {
                ProductsFilterFragment.FilterTypes.CATEGORY -> {
                    viewModel.filterResult?.categoriesIds = null
                }

                ProductsFilterFragment.FilterTypes.SIZE -> {
                    viewModel.filterResult?.sizeIds = null
                }

                ProductsFilterFragment.FilterTypes.COLOR -> {
                    viewModel.filterResult?.colorIds = null
                }

                ProductsFilterFragment.FilterTypes.GENDER -> {
                    viewModel.filterResult?.genderIds = null
                }

                ProductsFilterFragment.FilterTypes.STORES -> {
                    viewModel.filterResult?.storeIds = null
                }

                ProductsFilterFragment.FilterTypes.BRANDS -> {
                    viewModel.filterResult?.brandsIds = null
                }

                else -> {}
            }
            viewModel.events.value = SubCategoryViewEvent.ClearSelection(viewModel.selectionCount.toInt())
            // selectedCount is reset here, after the loop, instead of being decremented per item.
            viewModel.selectedCount = 0
            updateTitle()
            setFragmentResult("selected_filter_data", bundleOf())
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observe(viewModel.events, ::onViewEvent)
    }

    private fun onViewEvent(event: SubCategoryViewEvent) {
        when (event) {
            is SubCategoryViewEvent.SelectionStatus -> {
                // The apply button is hidden only when this is not a store filter and the total is
                // 0; with isStoreFilter false, a total of 0 hides it and disables clear, while a
                // total of 4 shows it and enables clear.
                val hasSelection = event.quantity > 0L
                val isNotFromStore = viewModel.isStoreFilter
                updateTitle()
                viewBinding.setItemId(viewModel.selectionCount)

                viewBinding.actionButton.visibility =
                    if (isNotFromStore.not() && !hasSelection) View.GONE else View.VISIBLE
                val actionEnabled = isNotFromStore || hasSelection
                clearActionItem.isEnabled = actionEnabled
                setClearActionHighlight(actionEnabled)
                // The click listener is attached again on every status event.
                viewBinding.actionButton.setOnSafeClickListener(ApplyFilterClickAction(this))
            }

            is SubCategoryViewEvent.ClearSelection -> {
                updateTitle()
                viewBinding.setItemId(viewModel.selectionCount)
                // Unlike SelectionStatus, clearing always hides the button and disables the clear
                // action, store filter or not.
                viewBinding.actionButton.visibility = View.GONE
                clearActionItem.isEnabled = false
                setClearActionHighlight(false)
            }
        }
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
