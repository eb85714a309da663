/*
 * Clears Tabby values on BuyNowPayLaterView's shared view model, if one is set.
 */
package com.quaritro.mafpay.views

object RemoveTabbyValuesAction : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        BuyNowPayLaterView.viewModel?.removeTabbyValues()
    }

}
