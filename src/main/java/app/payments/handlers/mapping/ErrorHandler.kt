package app.payments.handlers.mapping

import app.states.AddressUiState

class ErrorHandler(
  val viewModel: ReturnOrderSummaryViewModel
) : (Throwable) -> Unit {

  /**
   * Sets load state to error before publishing the error. postValue allows calls from off the
   * main thread.
   */
  override operator fun invoke(throwable: Throwable) {
    viewModel.loadState.postValue(AddressUiState.ErrorState)
    viewModel.errorLiveData.postValue(throwable)
  }
}
