/*
 * Screen states without data; content travels through separate LiveData fields.
 */
package app.ui.lambda

sealed class StylistUiState {
    object Idle : StylistUiState()

    object Loading : StylistUiState()
    object Error : StylistUiState()
}
