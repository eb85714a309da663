package app.address.edit

import app.states.AddressUiState

/**
 * Resets uiState to IdleState; its argument must be a Throwable.
 */
internal class GetCitiesErrorHandler(
  private val viewModel: AddEditAddressViewModel
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    viewModel.uiState.postValue(AddressUiState.IdleState)
    viewModel.errorLiveData.postValue(it as Throwable)
  }
}
