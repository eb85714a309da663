/*
 * Resets the view model's loading state to idle, then posts the received error to its error live
 * data.
 */
package app.product.details.listeners

import app.states.AddressUiState

class ErrorHandler(private val viewModel: ProductOptionsViewModel) : Function1<Throwable, Unit> {
  override fun invoke(error: Throwable) {
    viewModel.loadingState.postValue(AddressUiState.IdleState)
    viewModel.errorLiveData.postValue(error)
  }
}
