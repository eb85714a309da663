/*
 * Result callback for card deletion. Only a UiState.Success updates viewState and posts its
 * response to resultLiveData; any other state is ignored.
 */
package app.cards.editcard

import app.states.AddressUiState
import app.ui.base.UiState

class RemoveCardResultHandler(private val viewModel: EditCardViewModel) : (UiState) -> Unit {
    override fun invoke(state: UiState) {
        if (state is UiState.Success) {
            viewModel.viewState.postValue(AddressUiState.ErrorState)
            viewModel.resultLiveData.postValue(state.response)
        }
    }
}
