/*
 * Callback for the account-holder request: on a Success state it marks the cards screen successful
 * and asks it to open the add-card screen; other states are ignored.
 */
package app.cards.list

import app.product.cardwrapper.CardsBaseWrapper
import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.cards.AccountHolder

class AccountHolderResultHandler(
    private val viewModel: CardsListViewModel
) : Function1<UiState, Unit> {

    override fun invoke(
        state: UiState
    ) {
        if (state is UiState.Success) {

            val wrapper = state.response as CardsBaseWrapper<AccountHolder>

            viewModel.state.postValue(CardsState.Success)

            // Falls back to an empty string when the chain yields null, so the event always gets a
            // String.
            val accountHolder = wrapper.data?.account_holder_id ?: ""

            viewModel.events.postValue(CardsEvent.ShowAddingCardScreen(accountHolder))

        }
    }
}
