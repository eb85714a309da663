package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

internal class WishlistChangedHandler(
    private val receiver: SMBUProductDetailsFragmentNew
) : (Boolean?) -> Unit {
    /**
     * Ignores the flag; any change only rebuilds the options menu, skipped when detached.
     */
    override fun invoke(isLive: Boolean?) {
        receiver.activity?.invalidateOptionsMenu()
    }
}
