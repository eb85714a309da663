/*
 * Holds the products filter screen's state. filterResult is a single FilterResult created with the
 * view model, and ApplyFilterAction returns that object when filters are applied.
 */
package productsfilter.nav

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.FilterResult

class ProductsFilterViewModel : BaseViewModel() {

    val appliedFilters = ArrayList<Any>()
    val filterResult = FilterResult()
    val refreshFilters = LiveEvent<Boolean>()
    val filterIndicatorVisibilityLiveData = MutableLiveData<Boolean?>()
    val updateFilterListLiveData = LiveEvent<Pair<FilterResult?, String?>?>()
}
