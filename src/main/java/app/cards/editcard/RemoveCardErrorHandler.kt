/*
 * Error callback for card deletion: it sets viewState back to idle and posts the throwable to
 * errorLiveData.
 */
package app.cards.editcard

import app.states.AddressUiState

class RemoveCardErrorHandler(private val viewModel: EditCardViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.viewState.postValue(AddressUiState.IdleState)
        viewModel.errorLiveData.postValue(e)
    }
}
