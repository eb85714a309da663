/*
 * Error callback that discards the throwable and only returns the view model's loading state to
 * idle.
 */
package app.product.details.listeners

import app.states.AddressUiState

internal class WishlistUpdateErrorCallback(
    private val viewModel: ProductOptionsViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.loadingState.postValue(AddressUiState.IdleState)
    }
}
