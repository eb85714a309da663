/*
 * Copies the inWishlist flag of the first filter in the received list into the view model's
 * isInWishlist, and ignores a null list.
 */
package app.product.details.listeners

import com.dranotix.calnedex.sdk.data.model.wishlist.WishlistProductFilter

internal class WishlistStatusObserver(
    private val viewModel: ProductOptionsViewModel
) : Function1<List<*>?, Unit> {
    override fun invoke(list: List<*>?) {
        if (list != null) {
            // An empty list makes first() throw, and an element that is not a
            // WishlistProductFilter fails the cast.
            val inWishlist = (list.first() as WishlistProductFilter).inWishlist
            viewModel.isInWishlist.postValue(inWishlist)
        }
    }
}
