/*
 * Navigation action to the product details destination, carrying a product id, an optional store
 * id and an optional array of option ids. Each read of arguments builds a new Bundle from these
 * fields. equals and hashCode compare the array by content, so two actions with equal arrays are
 * equal.
 */
package app.product.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

public class ActionToProductDetailsFragment(
  public val productId: String,
  public val storeId: String?,
  public val optionsIds: LongArray?
) : NavDirections {
  public override val actionId: Int get() =
      R.id.action_productsListFragment_to_SMBUProductDetailsFragmentNew

  /**
   * A null storeId or optionsIds is still put, so the key is present with a null value.
   */
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("product_id", this.productId)
    result.putString("store_id", this.storeId)
    result.putLongArray("optionsIds", this.optionsIds)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class.java != other::class.java) return false

    other as ActionToProductDetailsFragment

    if (productId != other.productId) return false
    if (storeId != other.storeId) return false
    // Arrays.equals compares elements, so [1, 2] equals another [1, 2] array; a plain != would
    // compare references.
    if (!java.util.Arrays.equals(optionsIds, other.optionsIds)) return false

    return true
  }

  public override fun hashCode(): Int {
    // Null fields add 0, and contentHashCode keeps the hash consistent with the content-based
    // equals.
    var result = productId.hashCode()
    result = 31 * result + (storeId?.hashCode() ?: 0)
    result = 31 * result + (optionsIds?.contentHashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "ActionProductsListFragmentToSMBUProductDetailsFragmentNew(productId=$productId," +
        " storeId=$storeId, optionsIds=${optionsIds?.contentToString()})"
  }
}
