/*
 * State for the new-categories screen: the Category list the adapter shows, an AddressUiState, and
 * the event stream that row clicks post to.
 */
package app.filter.newcategories

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.calnedex.sdk.data.model.filter.Category

class NewCategoriesViewModel : BaseViewModel() {

    val categories = MutableLiveData<List<Category>>()

    val uiState = MutableLiveData<AddressUiState>()

    val events = LiveEvent<NewCategoriesEvent>()

}
