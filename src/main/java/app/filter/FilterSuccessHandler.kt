/*
 * Posts AddressUiState.ErrorState to the filter view model's state each time it is invoked.
 */
package app.filter

import app.states.AddressUiState

class FilterSuccessHandler(private val viewModel: FilterViewModel) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        viewModel.state.postValue(AddressUiState.ErrorState)
    }
}
