package app.wishlist.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

/** The wishlist's sort button: the sort screen, told it sorts the wishlist and the current choice. */
data class ToSortProductsDirections(val isFromWishList: Boolean, val sort: String, val direction: String) : NavDirections {
    override val actionId: Int = R.id.action_wishListFragment_to_sortProductsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isFromWishList", isFromWishList)
            putString("sort", sort)
            putString("direction", direction)
        }
}
