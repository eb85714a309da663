/*
 * Error callback that ignores the throwable and only resets the view model's loading state to
 * idle.
 */
package app.product.details.listeners

import app.states.AddressUiState

internal class ProductFetchErrorCallback(
    private val viewModel: ProductOptionsViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        viewModel.loadingState.postValue(AddressUiState.IdleState)
    }
}
