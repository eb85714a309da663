/*
 * On a Success state, casts the response to an account-holder wrapper, ends loading with the idle
 * state and has the view model post a NavigateAddNewCard event; any other state is ignored.
 */
package app.payment.viewmodel

import app.product.cardwrapper.CardsBaseWrapper
import app.states.AddressUiState
import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.cards.AccountHolder

class AccountHolderSuccessHandler(private val viewModel: PaymentMethodsViewModel) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            val response = state.response as CardsBaseWrapper<AccountHolder>
            viewModel.viewState.postValue(AddressUiState.IdleState)
            viewModel.postAccountHolder(response)
        }
    }
}
