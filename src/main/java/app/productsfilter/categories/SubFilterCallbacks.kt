package app.productsfilter.categories

import com.dranotix.malls.features.calnedex.data.model.MainFilterItem

import java.io.Serializable

/**
 * Receives the sub-filter category picked in the list; being Serializable lets an implementation
 * be placed in a Bundle.
 */
interface SubFilterCallbacks : Serializable {

    fun onSubFilterSelected(category: MainFilterItem.SubFilterCategory)
}
