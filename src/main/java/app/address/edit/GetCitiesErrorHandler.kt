package app.address.edit

import app.states.AddressUiState

/**
 * Sets uiState to ErrorState; its argument must be a Throwable.
 */
internal class GetCitiesErrorHandler(
  private val viewModel: AddEditAddressViewModel
) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    viewModel.uiState.postValue(AddressUiState.ErrorState)
    viewModel.errorLiveData.postValue(it as Throwable)
  }
}
