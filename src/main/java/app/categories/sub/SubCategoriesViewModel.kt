/*
 * Holds state for the subcategories screen: the chosen FilterCategory, the UI state, navigation
 * events and a plain mutable list of nullable subcategories. The adapter reads that list directly,
 * so changes to it are not observable.
 */
package app.categories.sub

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.calnedex.sdk.data.model.filter.FilterCategory
import com.dranotix.calnedex.sdk.data.model.filter.SubCategory

class SubCategoriesViewModel(
        private val authManager: AuthenticationManager
) : BaseViewModel() {

    val categoryFilter = MutableLiveData<FilterCategory>()
    val uiState = MutableLiveData<AddressUiState>()
    val navigationEvents = LiveEvent<SubCategoriesUiState>()

    val subCategories: MutableList<SubCategory?> = mutableListOf()
}
