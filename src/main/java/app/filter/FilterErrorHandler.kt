/*
 * Sets the filter view model's state to AddressUiState.IdleState whenever a Throwable is passed to
 * it.
 */
package app.filter

import app.states.AddressUiState

class FilterErrorHandler(private val viewModel: FilterViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.state.postValue(AddressUiState.IdleState)
    }
}
