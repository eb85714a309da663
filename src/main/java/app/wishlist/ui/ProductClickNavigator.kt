/*
 * Serves as the wishlist list's item-click callback. It turns the tapped position into a product
 * and navigates to the product details destination, passing the product id and store id as
 * arguments.
 */
package app.wishlist.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import app.product.list.ActionToProductDetailsFragment
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.wishlist.mywishlist.WishListFragment

/** A tapped wishlist card opens its product's details. */
class ProductClickNavigator(private val adapter: WishListAdapter, private val fragment: WishListFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, position: Int) {
        // A null item at that position ends the tap without navigating.
        val product = adapter.peek(position) ?: return
        fragment.findNavController().navigate(
            R.id.SMBUProductDetailsFragmentNew,
            ActionToProductDetailsFragment(product.id.toString(), product.storeId?.toString(), null).arguments
        )
    }
}
