/*
 * Invalidates the activity's options menu on every wishlist change, ignoring the value; a detached
 * fragment does nothing.
 */
package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

internal class WishlistChangedHandler(
    private val receiver: SMBUProductDetailsFragmentNew
) : (Boolean?) -> Unit {
    override fun invoke(inWishlist: Boolean?) {
        receiver.activity?.invalidateOptionsMenu()
    }
}
