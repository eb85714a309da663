/*
 * Handles a cart result by ignoring the Cart, resetting the view model's loading state to idle and
 * then emitting ShowLoading.
 */
package app.product.details.listeners

import app.states.AddressUiState
import com.dranotix.calnedex.sdk.data.model.cart.Cart

internal class CartUpdateCallback(
    private val viewModel: ProductOptionsViewModel
) : Function1<Cart?, Unit> {
    override fun invoke(it: Cart?) {
        viewModel.loadingState.postValue(AddressUiState.IdleState)
        viewModel.notifyMeEvent.value = ProductDetailsEvent.ShowLoading
    }
}
