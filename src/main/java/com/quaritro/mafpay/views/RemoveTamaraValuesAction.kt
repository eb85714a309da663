/*
 * Clears Tamara values on BuyNowPayLaterView's shared view model, if one is set.
 */
package com.quaritro.mafpay.views

object RemoveTamaraValuesAction : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        BuyNowPayLaterView.viewModel?.removeTamaraValues()
    }
}
