/*
 * Runs when the combined load succeeds and posts a fixed view state; its Unit argument is ignored.
 */
package app.filter.subcategory

import app.states.AddressUiState

class LoadingStateHandler(private val viewModel: SubCategoriesFilterViewModel) {
    operator fun invoke(throwable: Unit) {
        viewModel.viewState.postValue(AddressUiState.ErrorState)
    }
}
