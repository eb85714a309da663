/*
 * Runs after the zipped load succeeds: it sets the UI state to idle, then runs the optional
 * callback.
 */
package app.newproducts.filter.color

import app.states.AddressUiState

class LoadFiltersSuccessHandler(
    private val viewModel: ColorsFilterViewModel,
    private val onLoaded: (() -> Unit)?
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        viewModel.uiState.postValue(AddressUiState.IdleState)
        onLoaded?.invoke()
    }
}
