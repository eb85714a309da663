package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import app.product.details.listeners.*
import app.ui.binding.StoreProductsBinding

internal class ActionStatusHandler(
    private val receiver: SMBUProductDetailsFragmentNew
) : (Boolean) -> Unit {
    /**
     * Assumes viewBinding is a StoreProductsBinding; any other binding throws ClassCastException.
     */
    override fun invoke(isEnable: Boolean) {
        (receiver.viewBinding as StoreProductsBinding).addToBagMafButton.isEnabled =
            isEnable
    }
}
