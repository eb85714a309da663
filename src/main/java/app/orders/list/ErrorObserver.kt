/*
 * Reports any received error by posting the orders list view model's error state.
 */
package app.orders.list

import app.states.AddressUiState

class ErrorObserver(private val viewModel: OrdersListViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.viewState.postValue(AddressUiState.ErrorState)
    }
}
