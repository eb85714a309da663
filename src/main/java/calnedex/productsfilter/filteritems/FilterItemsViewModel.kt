/*
 * Shared state for the filter items screen: the incoming FilterResult, the main item whose
 * categories the adapter lists, and the events stream that click handlers write to.
 */
package calnedex.productsfilter.filteritems

import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import com.dranotix.malls.features.calnedex.data.model.MainFilterItem

class FilterItemsViewModel : BaseViewModel() {



    var filterResult: FilterResult?=null
    val filterItem = LiveEvent<MainFilterItem>()
    val events = LiveEvent<FilterItemEvent>()

}
