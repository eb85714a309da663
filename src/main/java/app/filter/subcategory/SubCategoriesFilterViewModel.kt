/*
 * Loads the filter and product data for the subcategories filter screen and tracks which category
 * nodes are selected. loadFiltersAndProducts turns filterResult into two requests, runs them
 * together and hands both results to FilterProductsCombiner, which fills filterModel and emits
 * events. The other methods edit the selection: the removal helpers change a caller's list, clear
 * names and ids from filterResult, and keep selectedCounts, a per-parent tally of selected
 * descendants, in step through updateChildCount.
 */
package app.filter.subcategory

import androidx.lifecycle.MutableLiveData
import app.common3.removeSelectedValue
import app.common3.toFiltersRequest
import app.common3.toProductRequest
import app.filter.items.SubCategoryNode
import app.filter.predicates.tree.MafNodeViewData
import app.lifecycle.LiveEvent
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import com.dranotix.malls.features.calnedex.data.model.newproductsfilters.FilterModel
import com.dranotix.calnedex.sdk.data.model.filter.Filters
import com.dranotix.calnedex.sdk.data.model.product.ProductList
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.ApiFacade

class SubCategoriesFilterViewModel : BaseViewModel() {
    /**
     * Set by loadFiltersAndProducts; reading either call before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filtersCall: Single<Filters>
    lateinit var productsCall: Single<ProductList>
    val viewState: MutableLiveData<AddressUiState> = MutableLiveData()
    /**
     * Source of both requests, edited in place by toggleCategory and the removal helpers.
     */
    var filterResult: FilterResult = FilterResult()
    var filterModel: MutableLiveData<FilterModel> = MutableLiveData<FilterModel>()
    val events: LiveEvent<SubCategoriesFilterEvent> = LiveEvent()
    /**
     * Starts as an empty list; lookups by node id search it, and parents absent from it are
     * tallied in selectedCounts instead.
     */
    val subCategoryItems = MutableLiveData<MutableList<MafNodeViewData<SubCategoryNode>>>(arrayListOf())
    var selectedItem: MutableLiveData<MafNodeViewData<SubCategoryNode>?> = MutableLiveData();
    /**
     * Maps a parent node id to its number of selected descendants, floored at zero; an entry can
     * stay at 0 after decrements.
     */
    var selectedCounts: MutableMap<String, Int> = mutableMapOf()

    fun loadFiltersAndProducts() {
        // Both requests are built from the current filterResult, so edits made before this call
        // are included; products always ask for page 1.
        val filterRequest = filterResult.toFiltersRequest()
        filtersCall = ApiFacade.getFilters(filterRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        productsCall =
            ApiFacade.getProducts(filterResult.toProductRequest(page = 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // postValue works from any thread; the loading state is posted before the zipped call is
        // subscribed.
        viewState.postValue(AddressUiState.LoadingState)
        val combinedCalls =
            Single.zip(
                filtersCall,
                productsCall,
                BiFunction<Filters, ProductList, Unit> { result, products -> FilterProductsCombiner(this)(result, products) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ success ->
                    LoadingStateHandler(this)(success)
                }, { error ->
                    ErrorHandler(this)(error)
                })
        // Kept in compositeDisposable so this subscription can be disposed with the view model's
        // others.
        combinedCalls.addTo(compositeDisposable)
    }

    fun toggleCategory(categoryId: String) {
        // Works on a copy and writes it back: with ids [a], toggling b gives [a, b], then toggling
        // a gives [b]; a null list starts empty.
        val currentList = filterResult.categoriesIds?.toMutableList() ?: mutableListOf()
        if (currentList.contains(categoryId)) {
            currentList.remove(categoryId)
        } else {
            currentList.add(categoryId)
        }
        filterResult.categoriesIds = currentList
    }

    fun deselectItemTree(selectedItem: MafNodeViewData<SubCategoryNode>) {

        // Decrements the tally of every ancestor id listed on the node; updateChildCount leaves
        // ancestors present in subCategoryItems unchanged.
        selectedItem.parentsNodeIds.forEach { node ->
            run {
                updateChildCount(node, false)
            }
        }
    }

    // Adjusts the selected-children count of a parent that is not present in subCategoryItems.
    fun updateChildCount(parentNodeId: String, isIncrement: Boolean) {
        var parentItem = subCategoryItems.value?.find { it.nodeId == parentNodeId }
        if (parentItem == null) {
            if (isIncrement) {
                // A missing entry becomes 1, then 2 on the next increment.
                selectedCounts[parentNodeId] = selectedCounts[parentNodeId]?.inc() ?: 1
            } else {
                // Elvis binds tighter than ==, so this compares the count, or 0, with 0: 2 becomes
                // 1, 0 stays 0, and a missing entry is stored as 0.
                selectedCounts[parentNodeId] =
                    if (selectedCounts[parentNodeId] ?: 0 == 0) 0
                    else selectedCounts[parentNodeId]?.dec() ?: 0
            }
        }
    }

    fun deselectNode(nodeId: String) {
        // Only decrements existing entries, so unlike a direct updateChildCount call it never
        // creates a 0 entry.
        if (selectedCounts[nodeId] != null) updateChildCount(nodeId, false)
    }

    fun hasSelectedChildren(parentNodeId: String): Boolean {
        // True only for a tally of 1 or more; missing and 0 entries both give false.
        return selectedCounts.containsKey(parentNodeId) && selectedCounts.getValue(parentNodeId) >= 1
    }

    fun findItemById(id: String): MafNodeViewData<SubCategoryNode>? =
        subCategoryItems.value?.find { it.nodeId == id }

    fun removeItemAndChildren(
        filteredItems: MutableList<MafNodeViewData<SubCategoryNode>>?,
        item: MafNodeViewData<SubCategoryNode>
    ) {
        // The item is added to the caller's list while its parents and direct children are removed
        // from it; with a null list those edits are skipped, but tallies and filterResult still
        // change.
        filteredItems?.add(item)
        deselectNode(item.nodeId)
        // Each parent found in subCategoryItems is removed from the list, has its ancestors'
        // tallies decremented and its name cleared from the CATEGORIES selection; ids not found
        // are skipped.
        for (parentId in item.parentsNodeIds) {
            val parentItem = findItemById(parentId)
            if (parentItem != null) {
                filteredItems?.remove(parentItem)
                deselectItemTree(parentItem)
                filterResult.removeSelectedValue("CATEGORIES", (parentItem.data as SubCategoryNode).name ?: "")
                // toggleCategory removes the id when present but adds it when absent, so this
                // clears the id only if it is already in categoriesIds.
                toggleCategory(parentItem.nodeId)
            }
        }
        // Only direct children are handled; deeper descendants stay in the list.
        if (!item.isLeaf) {
            item.data.getChildren().forEach { child ->
                val childItem = findItemById(child.getNodeId())
                if (childItem != null) {
                    filteredItems?.remove(childItem)
                    deselectItemTree(childItem)
                    filterResult.removeSelectedValue("CATEGORIES",
                        (childItem.data as SubCategoryNode).name ?: ""
                    )
                    toggleCategory(childItem.nodeId)
                }
            }
        }
    }

    fun removeItemSubtree(
        filteredItems: MutableList<MafNodeViewData<SubCategoryNode>>?,
        item: MafNodeViewData<SubCategoryNode>
    ) {
        // Unlike removeItemAndChildren, this leaves parents untouched and reaches two levels down,
        // to children and grandchildren.
        filteredItems?.add(item)
        if (!item.isLeaf) {
            item.data.getChildren().forEach { child ->
                val childItem = findItemById(child.getNodeId())
                if (childItem != null) {
                    filteredItems?.remove(childItem)
                    deselectItemTree(childItem)
                    filterResult.removeSelectedValue("CATEGORIES",
                        (childItem.data as SubCategoryNode).name ?: ""
                    )
                    toggleCategory(childItem.nodeId)
                }

                // Grandchildren are looked up even when the child itself is not in
                // subCategoryItems.
                child.getChildren().forEach { subChild ->
                    val subChildItem = findItemById(subChild.getNodeId())
                    if (subChildItem != null) {
                        filteredItems?.remove(subChildItem)
                        deselectItemTree(subChildItem)
                        filterResult.removeSelectedValue("CATEGORIES",
                            (subChildItem.data as SubCategoryNode).name ?: ""
                        )
                        toggleCategory(subChildItem.nodeId)
                        deselectNode(item.nodeId)
                    }
                }
            }
        }
    }
}
