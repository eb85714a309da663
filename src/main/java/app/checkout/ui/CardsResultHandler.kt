/*
 * Applies the result of a cards request to the payment view model. On success it stores the
 * returned card, selects a default, flags that cards exist and turns Tabby off. Every result,
 * success or not, then revalidates the form.
 */
package app.checkout.ui

import app.product.cardwrapper.CardsBaseWrapper
import app.states.AddressUiState
import app.ui.base.UiState
import com.dranotix.malls.features.calnedex.data.model.cards.Card

class CardsResultHandler(private val viewModel: CheckoutPaymentViewModel) : (UiState) -> Unit {
    override fun invoke(uiState: UiState) {
        if (uiState is UiState.Success) {
            viewModel.orderStatus.value = AddressUiState.ErrorState

            @Suppress("UNCHECKED_CAST")
            val response = uiState.response as CardsBaseWrapper<Card>
            // The response carries at most one card, so this list holds one entry, or none when
            // data is null.
            viewModel.cards = ArrayList<Card>().apply {
                response.data?.let { add(it) }
            }

            viewModel.cards?.let { viewModel.selectDefaultCard(it) }
            viewModel.hasCards.value = true
            viewModel.tabbySelected.value = false
        }
        viewModel.updateValidationState()
    }
}
