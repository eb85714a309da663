/*
 * Navigation directions from the products list screen to the sort screen, carrying the wishlist
 * flag and the current sort and direction. The defaults are false and empty strings.
 */
package app.product.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

public data class ProductsListToSortDirections(
  public val isFromWishList: Boolean = false,
  public val sort: String = "",
  public val direction: String = ""
) : NavDirections {
  public override val actionId: Int = R.id.action_productsListFragment_to_sortProductsFragment

  /**
   * Builds a new Bundle on each read, keyed by the three property names.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isFromWishList", this.isFromWishList)
      result.putString("sort", this.sort)
      result.putString("direction", this.direction)
      return result
    }

  public override fun toString(): String =
    "ActionProductsListFragmentToSortProductsFragment(isFromWishList=$isFromWishList, sort=$sort, direction=$direction)"
}
