/*
 * Holds the sub-filter screen's state and turns checked items into committed selections.
 * applySelection copies each item's checked flag into selected, collects the ids of the selected
 * items, and writes them into the FilterResult field that matches the main filter's type. Category
 * filters gather ids across every category of the main filter, while all other types use only
 * subFilterCategories.
 */
package app.productsfilter.categories

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel

import com.dranotix.malls.features.calnedex.data.model.FilterResult
import com.dranotix.malls.features.calnedex.data.model.MainFilterItem
import com.dranotix.malls.features.calnedex.presentation.productsfilter.ProductsFilterFragment


class SubFilterViewModel : BaseViewModel() {
    var selectionCount = 0L
    var selectedCount: Int = 0
    var filterResult: FilterResult? = null
    var subFilterCategories: List<MainFilterItem.SubFilterCategory>? = null
    val mainFilter = MutableLiveData<MainFilterItem>()
    val events = LiveEvent<SubFilterEvent>()
    /**
     * Starts empty; applySelection replaces it on each call.
     */
    var selectedIds: List<String>? = emptyList()
    var position: Int = 0
    /**
     * Reads false while no main filter has been set.
     */
    val isStoreFilter: Boolean
        get() = mainFilter.value?.isFilterTypeIsStoreType ?: false


    fun getSubFilterCategory(position: Int): MainFilterItem.SubFilterCategory? {
        // NO_POSITION (-1) and a null list both give null; any other out-of-range index throws
        // from get.
        return if (position == RecyclerView.NO_POSITION) null else subFilterCategories?.get(position)
    }

    fun applySelection() {

        // After this, selected matches checked for every shown item, and the id lists below read
        // selected.
        subFilterCategories?.forEach {
            it.selected = it.checked
        }

        if (mainFilter.value?.filterType == ProductsFilterFragment.FilterTypes.CATEGORY) {
            val list = mutableListOf<String>()
            mainFilter.value?.filterCategies?.forEach { category ->
                category.subFilterCategories?.let {
                    // Each category's ids are copied into a list, and a missing id becomes an empty
                    // string.
                    list.addAll(it.filter { subFilterCategory ->
                        subFilterCategory.selected
                    }.map { subFilterCategory ->
                        subFilterCategory.id ?: ""
                    }.toList())
                }
            }
            selectedIds = list
        } else {
            // A null subFilterCategories leaves selectedIds null, not empty.
            selectedIds = subFilterCategories?.filter {
                it.selected
            }?.map { subFilterCategory ->
                subFilterCategory.id ?: ""
            }
        }
        // With filterResult null or a type outside these six, nothing is written, but selectedIds
        // has already changed.
        when (mainFilter.value?.filterType) {
            ProductsFilterFragment.FilterTypes.CATEGORY -> filterResult?.categoriesIds = selectedIds
            ProductsFilterFragment.FilterTypes.SIZE -> filterResult?.sizeIds = selectedIds
            ProductsFilterFragment.FilterTypes.COLOR -> filterResult?.colorIds = selectedIds
            ProductsFilterFragment.FilterTypes.GENDER -> filterResult?.genderIds = selectedIds
            ProductsFilterFragment.FilterTypes.STORES -> filterResult?.storeIds = selectedIds
            ProductsFilterFragment.FilterTypes.BRANDS -> filterResult?.brandsIds = selectedIds
            else -> Unit
        }

    }
}
