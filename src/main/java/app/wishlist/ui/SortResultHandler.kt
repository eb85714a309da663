package app.wishlist.ui

import android.os.Bundle
import app.sort.SortDirection as Direction
import app.sort.SortKey as Sorting
import com.dranotix.malls.features.calnedex.presentation.wishlist.mywishlist.WishListFragment

/** The sort screen's choice ("sort_request") becomes the wishlist's sort; the list loads again. */
class SortResultHandler(private val fragment: WishListFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        fragment.filterSelected = (bundle.getSerializable("selected_sort_type") as Sorting).value
        fragment.orderSelected = (bundle.getSerializable("selected_direction_type") as Direction).value
        fragment.fetchWishList()
    }
}
