/*
 * Applies a successful single-address response to the view model. It converts the address with
 * toOrderAddress, stores it on the current return order and refreshes the selection state, then
 * posts IdleState.
 */
package app.payments.handlers

import app.common3.toOrderAddress
import app.states.AddressUiState
import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.addresses.SingleAddress

class ReturnOrderAddressHandler(private val viewModel: ReturnOrderViewModel) :
    (UiState) -> Unit {
    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            (state.response as SingleAddress).data?.toOrderAddress()?.apply {
                viewModel.returnOrder.value?.address = this
                viewModel.updateSelectionState()
            }

            // IdleState is posted even when data is null. Non-Success states change nothing.
            viewModel.state.postValue(AddressUiState.IdleState)
        }
    }
}
