/*
 * On a failed load, posts the idle view state; the throwable itself is not used.
 */
package app.filter.subcategory

import app.states.AddressUiState

class ErrorHandler(private val viewModel: SubCategoriesFilterViewModel) {
    operator fun invoke(throwable: Throwable) {
        viewModel.viewState.postValue(AddressUiState.IdleState)
    }
}
