/*
 * Handles the result of an address list load for ReturnOrderViewModel. On success it picks a UAE
 * address for the pending return and updates the selection state, then posts the idle state. It
 * ignores every other state.
 */
package app.payments.handlers

import app.common3.toOrderAddress
import app.states.AddressUiState
import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.addresses.AddressesList
import com.dranotix.calnedex.sdk.data.model.common.OrderAddress

class AddressLoadHandler(
  val viewModel: ReturnOrderViewModel
) : (UiState) -> Unit {

  override operator fun invoke(uiState: UiState) {
    when(uiState) {
      is UiState.Success -> {
        val response = uiState.response as AddressesList
        var orderAddress: OrderAddress? = null
        if (response.data.isNullOrEmpty()) {
          // An empty or null list clears any address already set. If returnOrder has no value,
          // this does nothing.
          viewModel.returnOrder.value?.address = null
        } else {
          // Prefer the default shipping address in the UAE, else the first UAE address
          response.data?.let {
            orderAddress =
              (it.filter { address -> address.countryIso == "AE" }.find { address ->
                address.isDefaultShippingAddress == true
              })?.toOrderAddress()
          }
          if (orderAddress == null)
            response.data?.find { it.countryIso == "AE" }?.let {
              orderAddress = it.toOrderAddress()
            }
          // If no address has countryIso "AE", the current address stays and updateSelectionState
          // is not called.
          if (orderAddress != null) {
            viewModel.returnOrder.value?.address = orderAddress
            viewModel.updateSelectionState()
          }
        }
        // This is posted for every success, including an empty list, so loading ends on each of
        // those paths.
        viewModel.state.postValue(AddressUiState.IdleState)
      }
      else -> {}
    }
  }
}
