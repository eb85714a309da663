/*
 * Error callback that resets the loading state to idle and forwards the throwable, which may be
 * null, to errorLiveData.
 */
package app.product.details.listeners

import app.states.AddressUiState

internal class LoadErrorCallback(
    private val viewModel: ProductOptionsViewModel
) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        viewModel.loadingState.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(it)
    }
}
