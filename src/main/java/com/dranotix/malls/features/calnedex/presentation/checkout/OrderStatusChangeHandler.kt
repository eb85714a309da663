/*
 * Maps address UI states to the checkout fragment's progress indicator: loading shows it, idle
 * hides it, an error hides it only after CartChangeHandler has set firstLoad, and other states
 * change nothing.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

import app.states.AddressUiState

internal class OrderStatusChangeHandler(private val fragment: CheckoutFragment) :
    Function1<AddressUiState, Unit> {
    override fun invoke(state: AddressUiState) {
        if (state == AddressUiState.LoadingState) {
            fragment.showProgress()
        } else if (state == AddressUiState.ErrorState) {
            if (fragment.firstLoad) {
                fragment.hideProgress()
            }
        } else if (state == AddressUiState.IdleState) {
            fragment.hideProgress()
        }
    }
}
