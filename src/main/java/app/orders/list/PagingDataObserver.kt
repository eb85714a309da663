/*
 * Posts the idle state and then each new PagingData to the view model. Any error state is replaced
 * before the new data arrives.
 */
package app.orders.list

import androidx.paging.PagingData
import app.states.AddressUiState
import com.dranotix.malls.features.calnedex.data.model.OrderItem

class PagingDataObserver(private val viewModel: OrdersListViewModel) : (PagingData<OrderItem>) -> Unit {
    override fun invoke(data: PagingData<OrderItem>) {
        viewModel.viewState.postValue(AddressUiState.IdleState)
        viewModel.pagingData.postValue(data)
    }
}
