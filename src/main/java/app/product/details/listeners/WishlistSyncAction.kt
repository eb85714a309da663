/*
 * Updates each product's inWishlist in place from any filter with the same product id, then passes
 * the same product list to the callback, even when the filter list is null.
 */
package app.product.details.listeners

import com.dranotix.calnedex.sdk.data.model.product.ProductData
import com.dranotix.calnedex.sdk.data.model.wishlist.WishlistProductFilter

internal class WishlistSyncAction(
    private val products: List<ProductData>,
    private val callback: (List<ProductData>) -> Unit
) : Function1<List<WishlistProductFilter>?, Unit> {
    override fun invoke(it: List<WishlistProductFilter>?) {
        for (product in products) {
            if (it != null) {
                for (item in it) {
                    // The flag is written only when it differs, so if several filters share an id,
                    // the last one wins.
                    if (product.id == item.productId && product.inWishlist != item.inWishlist) {
                        product.inWishlist = item.inWishlist
                    }
                }
            }
        }
        callback.invoke(products)
    }
}
