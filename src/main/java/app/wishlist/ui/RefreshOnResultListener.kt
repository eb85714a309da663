package app.wishlist.ui

import android.os.Bundle
import com.dranotix.malls.features.calnedex.presentation.wishlist.mywishlist.WishListFragment

/** Back from the categories ("back_from_category"): the wishlist loads again. */
class RefreshOnResultListener(private val fragment: WishListFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.fetchWishList()
    }
}
