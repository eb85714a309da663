package stylist.result.mapper

import app.ui.base.UiState

object ThrowableToFailureMapper : (Throwable) -> UiState {
    /**
     * Wraps any throwable as UiState.Error; no error type is distinguished.
     */
    override fun invoke(throwable: Throwable): UiState {
        return UiState.Error(throwable)
    }
}
