/*
 * When the zipped load fails, this sets the view model's UI state to error and ignores the
 * throwable.
 */
package app.newproducts.filter.color

import app.states.AddressUiState

class LoadFiltersErrorHandler(private val viewModel: ColorsFilterViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        viewModel.uiState.postValue(AddressUiState.ErrorState)
    }
}
