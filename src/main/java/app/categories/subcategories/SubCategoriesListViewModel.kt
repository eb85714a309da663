/*
 * Holds the subcategories screen's state: a one-off category event, a UI state, and the list of
 * subcategories. The adapter and the click listener both index this list by position, so a single
 * list backs both the rows and the clicks.
 */
package app.categories.subcategories

import androidx.lifecycle.MutableLiveData
import app.lifecycle.LiveEvent
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.calnedex.sdk.data.model.filter.Category
import com.dranotix.calnedex.sdk.data.model.filter.Children

class SubCategoriesListViewModel : BaseViewModel() {

    val categoryLiveData = LiveEvent<Category?>()
    val state = MutableLiveData<AddressUiState>()
    val subCategories: MutableList<Children> = mutableListOf()

    fun getSubCategory(position: Int): Children {
        return subCategories[position]
    }
}
