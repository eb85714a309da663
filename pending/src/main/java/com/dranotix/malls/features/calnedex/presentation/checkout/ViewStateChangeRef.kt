package com.dranotix.malls.features.calnedex.presentation.checkout

import com.dranotix.malls.features.calnedex.presentation.ViewState

internal class ViewStateChangeRef(private val fragment: CheckoutFragment) :
    Function1<ViewState, Unit> {
    override fun invoke(state: ViewState) {
        if (state == ViewState.LoadingState) {
            fragment.showProgress()
        } else if (state == ViewState.ErrorState) {
            // An error hides progress only after a cart has loaded; unmatched states leave it
            // untouched.
            if (fragment.firstLoad) {
                fragment.hideProgress()
            }
        } else if (state == ViewState.IdleState) {
            fragment.hideProgress()
        }
    }
}
