/*
 * Handles the stream states of a cities request. A Success stores its response as Cities in the
 * view model and posts IdleState, and every other state is ignored.
 */
package app.address.edit

import app.states.AddressUiState
import app.ui.base.ApiResponseState
import com.dranotix.malls.features.calnedex.data.model.addresses.Cities

internal class GetCitiesSuccessHandler(
  private val viewModel: AddEditAddressViewModel
) : (ApiResponseState) -> Unit {
  override fun invoke(it: ApiResponseState) {
    when (it) {
      is ApiResponseState.Success -> {
        viewModel.cities.value = it.response as Cities
        viewModel.uiState.postValue(AddressUiState.IdleState)
      }
      else -> {}
    }
  }
}
