package app.rx.mapping2

import app.ui.base.UiState

/**
 * Wraps a card service response as a successful screen state.
 */
object CardResultMapper : (Any) -> UiState {
    override fun invoke(response: Any): UiState = UiState.Success(response)
}
