package app.cards.editcard

import app.states.AddressUiState
import app.ui.base.UiState

/**
 * Ends the primary-card update once the card service has answered; Loading is ignored.
 */
class UpdateCardResultHandler(private val viewModel: EditCardViewModel) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            viewModel.updateCardState.postValue(AddressUiState.IdleState)
        }
    }
}
