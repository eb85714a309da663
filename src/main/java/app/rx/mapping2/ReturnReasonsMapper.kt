package app.rx.mapping2

import app.ui.base.UiState

/**
 * Wraps the return reasons response as a successful screen state.
 */
object ReturnReasonsMapper : (Any) -> UiState {
    override fun invoke(response: Any): UiState = UiState.Success(response)
}
