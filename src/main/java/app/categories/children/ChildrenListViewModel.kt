/*
 * Holds the children screen's state. The selected child's name gives the title for row 0, and the
 * click listener and adapter both index childrenList by position. The events stream carries
 * one-off navigation events.
 */
package app.categories.children

import androidx.lifecycle.MutableLiveData
import app.filter.newcategories.NewCategoriesEvent
import app.lifecycle.LiveEvent
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.calnedex.sdk.data.model.filter.Children

class ChildrenListViewModel : BaseViewModel() {

    val selectedChild: MutableLiveData<Children> = MutableLiveData()
    val state = MutableLiveData<AddressUiState>()
    val events = LiveEvent<NewCategoriesEvent>()
    var childrenList: MutableList<Children> = mutableListOf()

    fun getChild(position: Int): Children = childrenList[position]
}
