package app.cards.editcard

import app.states.AddressUiState

/**
 * Ends the failed primary-card update and publishes the error for the screen to show.
 */
class UpdateCardErrorHandler(private val viewModel: EditCardViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.updateCardState.postValue(AddressUiState.ErrorState)
        viewModel.errorLiveData.postValue(e)
    }
}
