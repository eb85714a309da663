/*
 * Enables or disables the checkout fragment's action button whenever it receives a boolean flag.
 */
package com.dranotix.malls.features.calnedex.presentation.checkout

internal class CanPayChangeHandler(private val fragment: CheckoutFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        fragment.viewBinding.actionButton.isEnabled = enabled
    }
}
