/*
 * Shared state for the categories pager: the loaded category list, the selected tab position and
 * the screen's UI state, each as MutableLiveData, plus a LiveEvent of NewCategoriesEvent
 * navigation events.
 */
package app.categories.pager

import androidx.lifecycle.MutableLiveData
import app.filter.newcategories.NewCategoriesEvent
import app.lifecycle.LiveEvent
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.calnedex.sdk.data.model.filter.Category

class CategoriesPagerViewModel : BaseViewModel() {

    internal val categories: MutableLiveData<List<Category>> = MutableLiveData()
    internal val selectedPosition: MutableLiveData<Int> = MutableLiveData()
    val uiState = MutableLiveData<AddressUiState>()
    val navigationEvents = LiveEvent<NewCategoriesEvent>()
}
