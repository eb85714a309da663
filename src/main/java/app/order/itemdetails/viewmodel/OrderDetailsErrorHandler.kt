/*
 * Error callback that posts an already completed Completable to cancelAllOrdersResult even on
 * failure, then idle state and the error.
 */
package app.order.itemdetails.viewmodel

import app.states.AddressUiState
import io.reactivex.Completable

internal class OrderDetailsErrorHandler(private val viewModel: OrderDetailsViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.cancelAllOrdersResult.postValue(Completable.complete())
        viewModel.uiState.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(it)
    }
}
