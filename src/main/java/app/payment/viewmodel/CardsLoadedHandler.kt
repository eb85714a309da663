/*
 * On Success, ends loading and stores the single card from the response as the whole card list of
 * the CREDIT entry, then reselects a card and emits a Refresh event.
 */
package app.payment.viewmodel

import app.payment2.PaymentMethodsEvent
import app.product.cardwrapper.CardsBaseWrapper
import app.states.AddressUiState
import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.cards.Card
import com.dranotix.malls.features.calnedex.data.model.new_payment_methods.PaymentType

class CardsLoadedHandler(private val viewModel: PaymentMethodsViewModel) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            viewModel.viewState.value = AddressUiState.IdleState
            val response = state.response as CardsBaseWrapper<Card>
            viewModel.paymentMethodsData.value?.firstOrNull {
                it.paymentType == PaymentType.CREDIT
            }?.cardList = arrayListOf<Card>().apply {
                response.data?.let { add(it) }
            }
            viewModel.selectDefaultCard()
            viewModel.accountHolderData.value = PaymentMethodsEvent.Refresh
        }
    }
}
