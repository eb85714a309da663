/*
 * Maps each view state to the progress indicator: the loading state shows it, and both the error
 * and idle states hide it.
 */
package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import app.product.details.listeners.*
import app.states.AddressUiState as ViewState

class ViewStateChangeHandler(private val fragment: SMBUProductDetailsFragmentNew) :
    (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        when (state) {
            ViewState.LoadingState -> fragment.showProgress()
            ViewState.ErrorState -> fragment.hideProgress()
            ViewState.IdleState -> fragment.hideProgress()
        }
    }
}
