/*
 * Error callback for loading a card: it first sets viewState back to idle, then publishes the
 * throwable to errorLiveData.
 */
package app.cards.editcard

import app.states.AddressUiState

class LoadCardErrorHandler(private val viewModel: EditCardViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.viewState.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(e)
    }
}
