package stylist.result.mapper

import app.ui.base.UiState

object ThrowableToResultMapper : (Throwable) -> UiState {
    /**
     * Wraps any throwable as UiState.Error; no error type is distinguished.
     */
    override fun invoke(throwable: Throwable): UiState {
        return UiState.Error(throwable)
    }

}
