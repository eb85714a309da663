/*
 * Shows a tree of sub-categories as a filter screen where the user checks or unchecks categories,
 * and returns the resulting filter to the previous screen. The filter passed in the navigation
 * arguments is copied into the view model and loaded. The view model then emits events that fill
 * the tree, update the toolbar title and count, toggle single nodes or close the screen. Tree
 * callbacks bind each row and turn taps into changes to the view model's selected list and its
 * filter's "CATEGORIES" values, followed by a reload. The toolbar's clear action undoes every
 * selection, and its enabled state follows the selected count.
 */
package com.dranotix.malls.features.calnedex.presentation.melrenex.subcategory

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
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
import com.dranotix.core.observeLiveData
import com.dranotix.core.observeMutableLiveData
import com.dranotix.core.setSafeClickListener
import app.common3.addSelectedValue
import app.common3.capitalizeFirst
import app.filter.items.SubCategoryNode
import com.dranotix.malls.features.calnedex.databinding.FragmentSubCategoriesFilterBinding
import app.filter.subcategory.ClearSelectionAction
import app.filter.subcategory.ResetClickHandler
import app.filter.subcategory.SubCategoriesFilterFragmentArgs
import app.filter.subcategory.SubCategoriesFilterViewModel
import app.filter.subcategory.SubCategoryClickListener
import app.filter.subcategory.SubCategoriesFilterEvent as SubCategoryEventAction
import app.states.AddressUiState as ViewState
import app.filter.predicates.TreeEventListener
import app.filter.predicates.TreeLineDecoration
import app.filter.predicates.TreeViewManager
import app.filter.predicates.tree.MafNodeViewData
import app.common3.removeSelectedValue

/**
 * Hosts the tree and acts as its event listener, so row binding, selection toggles and bulk
 * selection all come back to this fragment.
 */
class SubCategoriesFilterFragment : BaseFragment<FragmentSubCategoriesFilterBinding, SubCategoriesFilterViewModel>(R.layout.fragment_sub_categories_filter),
    TreeEventListener<SubCategoryNode>
{

    companion object {
        /**
         * Serves both as the fallback when a count is null and as the threshold a count must
         * exceed to count as having a selection.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in onViewCreated before the event observer is registered, so SubmitData and
     * OnItemSelected always find it set.
     */
    private lateinit var treeView: TreeViewManager<SubCategoryNode>
    /**
     * Assigned only in onCreateOptionsMenu; updateClearActionState reads it without a check, so
     * callers must make sure the menu already exists.
     */
    private lateinit var clearActionItem: MenuItem
    private val navArgs: SubCategoriesFilterFragmentArgs by navArgs()

    /**
     * The view model is built through a factory lambda, and the analytics and preference managers
     * come from the app component.
     */
    override fun injectDependencies() {
        val component = getAppComponent()
        viewModel = obtainViewModel { SubCategoriesFilterViewModel() }
        analyticsManager = component.getAnalyticsManager()
        ecommerceAnalyticsManager = component.getEcommerceAnalytics()
        appPreferencesManager = component.getAppPreferences()
    }

    /**
     * The menu is requested only when the toolbar view exists, so without a toolbar there is no
     * clear action and clearActionItem is never set.
     */
    override fun setupViews() {
        viewBinding.toolbar.getToolBar()?.let {
            setupToolbar(it, onBackPressed = ClearSelectionAction(this)::invoke)
            setHasOptionsMenu(true)
        }
        // The title starts from the incoming filter: null or empty categoriesIds gives 0 and the
        // plain title, while three ids give the title with a count of 3.
        updateTitleWithCount(viewModel.filterResult.categoriesIds?.size ?: DEFAULT_VALUE)
        viewBinding.buttonDone.setSafeClickListener(ResetClickHandler(this)::invoke)
    }

    /**
     * The navigation argument overrides the view model's filter only when it is present, and it is
     * applied before loadFiltersAndProducts so the first load uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navArgs.filterResults?.let {
            viewModel.filterResult = it
        }
        viewModel.loadFiltersAndProducts()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topSpacingItemDecoration =
            requireContext().resources.getDimensionPixelSize(R.dimen.margin_30)
        // The tree starts with an empty list and is filled later by the SubmitData event, with
        // rows spaced by the margin_30 dimension.
        treeView = TreeViewManager(
            viewBinding.recyclerSubCategoriesItems,
            R.layout.item_sub_category_node_filter,
            TreeLineDecoration(topSpacingItemDecoration),
            arrayListOf(),
            false,
            this)

        // Error and Idle both just hide the progress indicator; only Loading shows it.
        observeLiveData(viewModel.viewState) { state ->
            when (state) {
                ViewState.LoadingState -> showProgress()
                ViewState.ErrorState -> hideProgress()
                ViewState.IdleState -> hideProgress()
            }
        }

        observeMutableLiveData(viewModel.events) { event ->
            when (event) {
                // Update Toolbar Title and count
                is SubCategoryEventAction.UpdateToolbar -> {
                    updateTitleWithCount(event.numOfSelectedItems)
                    // This needs clearActionItem, which is only set in onCreateOptionsMenu; an
                    // update that arrives before the menu is created is skipped, and the menu
                    // sets its own state when it is built.
                    if (::clearActionItem.isInitialized) {
                        updateClearActionState(event.numOfSelectedItems > DEFAULT_VALUE)
                    }
                }

                // Change item count
                is SubCategoryEventAction.ChangeQuantity -> {
                    viewBinding.itemCount = event.quantity
                }

                is SubCategoryEventAction.SubmitData -> {
                    event.subCategories?.let {
                        // The tree is rebuilt from the new sub-categories and the filter's current
                        // category ids.
                        treeView.updateData(
                            it,
                            viewModel.filterResult.categoriesIds
                        )

                        // toList copies the list but keeps the same item objects, so setting
                        // isSelected here also changes the items held by the view model.
                        // selectedItems is null when the view model has no list.
                        viewModel.subCategoryItems.value?.toList().let { selectedItems ->
                            if (selectedItems?.isNotEmpty() == true) {
                                selectedItems.forEach {item ->
                                    item.isSelected = true
                                }
                                // The tree holds its own node objects, so the selection is copied
                                // onto them by matching nodeId in both the full list and the
                                // visible list.
                                selectedItems.forEach { item ->
                                    treeView.allNodes.forEach {  nodeItem ->
                                        if (item.nodeId == nodeItem.nodeId) {
                                            nodeItem.isSelected = true
                                        }
                                    }
                                    treeView.visibleNodes.forEach { nodeItem ->
                                        if (item.nodeId == nodeItem.nodeId) {
                                            nodeItem.isSelected = true
                                        }
                                    }
                                }
                                treeView. refreshAdapter()
                            }

                            // A selected top-level parent shows its children. For deeper
                            // selections, each ancestor with no other selected child shows its
                            // children and its child count is raised; a selected non-leaf also
                            // shows its own.
                            selectedItems?.forEach { selectedItem ->
                                if (selectedItem.nodeLevel == 0 && !selectedItem.isLeaf) {
                                    treeView.revealChildren(selectedItem.nodeId)
                                }

                                if (selectedItem.nodeLevel > 0) {
                                    if (selectedItem.isLeaf) {
                                        selectedItem.parentsNodeIds.forEach { item ->
                                            if (!viewModel.hasSelectedChildren(item)) {
                                                treeView.revealChildren(item)
                                            }
                                            viewModel.updateChildCount(item, true)
                                        }
                                    } else {
                                        selectedItem.parentsNodeIds.forEach { item ->
                                            if (!viewModel.hasSelectedChildren(item)) {
                                                treeView.revealChildren(item)
                                            }
                                            viewModel.updateChildCount(item, true)
                                        }
                                        treeView.revealChildren(selectedItem.nodeId)
                                    }
                                }
                            }

                            // One refresh after every reveal and count update, so the adapter
                            // redraws the final expanded state once.
                            treeView.refreshAdapter()
                        }
                    }
                }

                is SubCategoryEventAction.Dismiss -> {
                    // Any listener registered for "filters_request" receives the edited filter
                    // under "filters_results" before this screen leaves the back stack.
                    setFragmentResult(
                        "filters_request",
                        bundleOf("filters_results" to viewModel.filterResult)
                    )
                    findNavController().popBackStack()
                }

                // Update selected node
                is SubCategoryEventAction.OnItemSelected -> {
                    treeView.notifyNodeToggle(event.nodeId, event.isSelected)
                }
            }
        }
    }

    /**
     * Despite its name, this binds one row each time it is shown: it sets the text, style and
     * checkbox state, and replaces the row's click listener.
     */
    override fun onItemClicked(
        holder: View,
        position: Int,
        item: MafNodeViewData<SubCategoryNode>,
        image: Bundle?
    ) {
        val checkBox = holder.findViewById<AppCompatCheckBox>(R.id.checkboxSingleFilter)
        val title = holder.findViewById<AppCompatTextView>(R.id.textSingleFilterTitle)
        val numOfProducts = holder.findViewById<AppCompatTextView>(R.id.textQuantity)

        title.text = (item.data as SubCategoryNode).name?.capitalizeFirst()
        // The quantity is put into the calnedex_item_quantity format string, so the row reads in
        // whatever form that resource sets.
        numOfProducts.text = String.format(requireContext().getString(R.string.calnedex_item_quantity), (item.data as SubCategoryNode).quantity)

        // Only nested leaves are italic; a leaf at level 0 stays normal, just like any parent.
        if (item.isLeaf && item.nodeLevel != 0) {
            title.setTypeface(null, Typeface.ITALIC)
        } else {
            title.setTypeface(null, Typeface.NORMAL)
        }

        // An expanded parent that is not selected shows the expanded icon in place of the checkbox
        // background; all other rows use the checkbox drawable, and the checked state follows
        // isSelected.
        if (!item.isLeaf && !item.isSelected && item.isExpanded) {
            checkBox.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_node_expanded)
        } else {
            checkBox.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.filters_checkbox)
        }
        checkBox.isChecked = item.isSelected

        holder.setOnClickListener(
            SubCategoryClickListener(this, item)
        )
    }

    /**
     * Works as a selection toggle for the node. If the node is already in the view model's list,
     * it is removed, its tree is deselected and its name is taken out of "CATEGORIES". If it is
     * not in the list, its name is added to "CATEGORIES" and its descendants are pruned from the
     * list. Either way the category is toggled, the toolbar count is posted and the products
     * reload.
     */
    override fun onNodeExpandChanged(
        node: MafNodeViewData<SubCategoryNode>,
        child: List<MafNodeViewData<SubCategoryNode>>,
        isExpanded: Boolean
    ) {
        viewModel.selectedItem.value = node
        viewModel.selectedItem.value?.let { item ->
            val tempItems = viewModel.subCategoryItems.value
            val selectedItem = viewModel.subCategoryItems.value?.firstOrNull {
                it.nodeId == item.nodeId
            }

            selectedItem?.let {
                tempItems?.remove(it)
                viewModel.deselectItemTree(it)
                viewModel.subCategoryItems.value = tempItems
                viewModel.filterResult.removeSelectedValue(
                    "CATEGORIES",
                    (item.data as SubCategoryNode).name ?: ""
                )
                viewModel.toggleCategory(item.nodeId)
            }?: run {
                viewModel.filterResult.addSelectedValue(
                    "CATEGORIES",
                    (item.data as SubCategoryNode).name ?: ""
                )
                viewModel.toggleCategory(item.nodeId)
                viewModel.deselectNode(item.nodeId)
                // Top-level nodes have their whole subtree pruned from the list, while deeper
                // nodes have the item and its children removed.
                if (item.nodeLevel == 0) {
                    viewModel.removeItemSubtree(
                        tempItems,
                        item
                    )
                }

                if (item.nodeLevel > 0) {
                    viewModel.removeItemAndChildren(
                        tempItems,
                        item
                    )
                }
            }

            // The count is read after the changes above, so the title and the clear action reflect
            // the new selection size.
            viewModel.events.value = SubCategoryEventAction.UpdateToolbar(
                viewModel.subCategoryItems.value?.size ?: DEFAULT_VALUE
            )
        }
        viewModel.loadFiltersAndProducts()
    }

    /**
     * Replaces the selection with a copy of the given nodes, then calls deselectItemTree for each
     * of them.
     */
    override fun onNodesSelected(items: List<MafNodeViewData<SubCategoryNode>>) {
        viewModel.subCategoryItems.value = items.toMutableList()
        items.forEach { item -> viewModel.deselectItemTree(item) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_clear_filter, menu)
        clearActionItem = menu.findItem(R.id.action_clear)
        // The initial enabled state comes from the filter's category ids, not from the view
        // model's selected list.
        val hasCategories = !viewModel.filterResult.categoriesIds.isNullOrEmpty()
        updateClearActionState(hasCategories)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Rebuilds the title from plain text each time, so any earlier color span is dropped. The new
     * span covers the whole title: gold when enabled, dark grey when disabled.
     */
    fun updateClearActionState(enabled: Boolean) {
        clearActionItem.isEnabled = enabled

        val title = SpannableString(clearActionItem.title.toString())
        val color = ContextCompat.getColor(
            requireContext(),
            if (enabled) R.color.gold else R.color.theme_grey_dark
        )
        title.setSpan(ForegroundColorSpan(color), 0, title.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        clearActionItem.title = title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_clear -> {
                // The loop runs over a copy, so removing items from the live list inside it cannot
                // disturb the iteration.
                viewModel.subCategoryItems.value?.toMutableList()?.forEach { selectedItem ->
                    val tempItems = viewModel.subCategoryItems.value
                    val currentItem = viewModel.subCategoryItems.value?.firstOrNull {
                        it.nodeId == selectedItem.nodeId
                    }

                    // An item that an earlier pass already removed from the live list is not
                    // found, and takes the else branch instead.
                    if (currentItem != null) {
                        tempItems?.remove(currentItem)
                        viewModel.deselectItemTree(currentItem)
                        viewModel.filterResult.removeSelectedValue(
                            "CATEGORIES",
                            (selectedItem.data as SubCategoryNode).name ?: ""
                        )
                        viewModel.toggleCategory(selectedItem.nodeId)
                    } else {
                        viewModel.filterResult.addSelectedValue(
                            "CATEGORIES",
                            (selectedItem.data as SubCategoryNode).name ?: ""
                        )
                        viewModel.toggleCategory(selectedItem.nodeId)
                        viewModel.deselectNode(selectedItem.nodeId)
                        if (selectedItem.nodeLevel == 0) {
                            viewModel.removeItemSubtree(
                                tempItems,
                                selectedItem
                            )
                        }

                        if (selectedItem.nodeLevel > 0) {
                            viewModel.removeItemAndChildren(
                                tempItems,
                                selectedItem
                            )
                        }
                    }

                    // Each pass writes back the list and posts a toolbar count, so the title
                    // counts down as items are cleared.
                    viewModel.subCategoryItems.value = tempItems
                    viewModel.events.value = SubCategoryEventAction.UpdateToolbar(
                        viewModel.subCategoryItems.value?.size ?: DEFAULT_VALUE
                    )
                }

                // After the per-item pass, every remaining "CATEGORIES" value is removed by
                // iterating a copy of selectedValues, and the id list is cleared. This runs only
                // when ids were present.
                if (!viewModel.filterResult.categoriesIds.isNullOrEmpty()) {
                    viewModel.filterResult.selectedItems.firstOrNull { selectedItem ->
                        selectedItem.key == "CATEGORIES"
                    }?.selectedValues?.toMutableList()?.forEach { selectedValue ->
                        viewModel.filterResult.removeSelectedValue(
                            "CATEGORIES",
                            selectedValue
                        )
                    }
                    viewModel.filterResult.categoriesIds = null
                }

                viewModel.loadFiltersAndProducts()
            }
        }
        // The super result is returned even for the clear action, so this method does not mark the
        // item as handled by itself.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // Hides any progress indicator left from a Loading state before the view is torn down.
        hideProgress()
        super.onDestroyView()
    }

    fun getToolbarTitle(): String {
        // Uses the loaded filter model's title when present, and otherwise the default categories
        // title.
        return viewModel.filterModel.value?.title ?: requireContext().getString(R.string.categories_fragment_title)
    }

    /**
     * With a count of 2 the title is formatted with both the category title and 2; with 0 or less
     * only the plain title is shown.
     */
    fun updateTitleWithCount(count: Int) {
       if (count > DEFAULT_VALUE) {
           val categoryTitle = getToolbarTitle()
           val formattedString =
               String.format(getString(R.string.calnedex_title_with_the_selected_items), categoryTitle, count)
           viewBinding.itemName = formattedString
       } else {
           viewBinding.itemName = getToolbarTitle()
       }
    }
}
