/*
 * Callback that turns the fragment's add-to-bag button on or off to match the Boolean it receives.
 */
package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import app.product.details.listeners.*

internal class ActionStatusHandler(
    private val receiver: SMBUProductDetailsFragmentNew
) : (Boolean) -> Unit {
    override fun invoke(isEnable: Boolean) {
        receiver.viewBinding.addToBagMafButton.isEnabled =
            isEnable
    }
}
