/*
 * Holds the orders list screen state as LiveData: paged orders and UI state, plus one-shot events.
 * The observers in this package post into the first two.
 */
package app.orders.list

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import app.lifecycle.LiveEvent
import app.rx.mapping2.CalneDexUseCase
import app.states.AddressUiState
import app.ui.base.BaseViewModel
import com.dranotix.malls.features.calnedex.data.model.OrderItem

class OrdersListViewModel(val useCase: CalneDexUseCase) : BaseViewModel() {

    val pagingData = MutableLiveData<PagingData<OrderItem>>()
    val viewState = MutableLiveData<AddressUiState?>()
    @JvmField val events = LiveEvent<OrdersListEvent>()

}
