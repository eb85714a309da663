/*
 * The three states an address screen can be in: loading, idle or error.
 */
package app.states

sealed class AddressUiState {
    object LoadingState: AddressUiState()
    object IdleState: AddressUiState()
    object ErrorState: AddressUiState()
}
