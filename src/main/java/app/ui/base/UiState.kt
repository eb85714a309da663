/*
 * Screen states: success with an untyped response, error with its Throwable, or the singleton
 * Loading.
 */
package app.ui.base

sealed class UiState {
    data class Success(val response: Any) : UiState()
    data class Error(val error: Throwable) : UiState()
    object Loading : UiState()
}
