/*
 * On Success, ends loading, flags shouldRefresh and reloads the cards, which sets the loading
 * state again when the user is logged in.
 */
package app.payment.viewmodel

import app.states.AddressUiState
import app.ui.base.UiState

class RefreshCardsHandler(private val viewModel: PaymentMethodsViewModel) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            viewModel.viewState.value = AddressUiState.IdleState
            viewModel.shouldRefresh.value = true
            viewModel.loadCards()
        }
    }
}
