/*
 * On Success, ends loading with the idle state and posts a RemoveSuccess event that carries the
 * raw response to accountHolderData; any other state does nothing.
 */
package app.payment.viewmodel

import app.payment2.PaymentMethodsEvent
import app.states.AddressUiState
import app.ui.base.UiState

class AddCardSuccessHandler(private val viewModel: PaymentMethodsViewModel) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            viewModel.viewState.postValue(AddressUiState.IdleState)
            viewModel.accountHolderData.postValue(
                PaymentMethodsEvent.RemoveSuccess(state.response)
            )
        }
    }
}
