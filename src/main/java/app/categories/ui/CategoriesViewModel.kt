/*
 * Holds the categories screen's state as LiveData. CategoriesLoadedHandler fills the list and
 * FilterCategoryAdapter reads it.
 */
package app.categories.ui

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.calnedex.sdk.data.model.filter.FilterCategory

class CategoriesViewModel(
        val authenticationManager: AuthenticationManager
) : BaseViewModel() {

    val categories = MutableLiveData<List<FilterCategory>>()

    val uiState = MutableLiveData<AddressUiState>()

    val events = LiveEvent<CategoriesEvent>()

    /**
     * Returns null while no list is loaded; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    fun getCategoryAt(position: Int): FilterCategory? {
        return categories.value?.get(position)
    }

}
