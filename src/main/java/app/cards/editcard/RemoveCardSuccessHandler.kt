/*
 * Deletion callback that updates viewState only for UiState.Success and does nothing else; every
 * other state is dropped.
 */
package app.cards.editcard

import app.states.AddressUiState
import app.ui.base.UiState

class RemoveCardSuccessHandler(private val viewModel: EditCardViewModel) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            viewModel.viewState.postValue(AddressUiState.ErrorState)
        }
    }
}
