/*
 * Navigation action to the products filter screen, carrying an optional category id, FilterResult
 * and store id, each defaulting to null. The arguments getter writes the FilterResult as a
 * Parcelable or a Serializable, depending on which interface its class implements. equals and
 * hashCode cover all three fields, with filters compared through FilterResult's own equals.
 */
package app.product.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.FilterResult
import java.io.Serializable

public class ActionToProductsFilterFragment(
  public val categoryId: String? = null,
  public val filters: FilterResult? = null,
  public val storeId: String? = null
) : NavDirections {
  public override val actionId: Int get() = R.id.action_productsListFragment_to_productsFilterFragment

  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("categoryId", this.categoryId)
    // The check runs on the declared class, not the instance, so the same branch is taken even
    // when filters is null; Parcelable wins if both apply. If FilterResult implements neither, no
    // "filters" key is written.
    if (Parcelable::class.java.isAssignableFrom(FilterResult::class.java)) {
      result.putParcelable("filters", this.filters as Parcelable?)
    }
    else if (Serializable::class.java.isAssignableFrom(FilterResult::class.java)) {
      result.putSerializable("filters", this.filters as Serializable?)
    }
    result.putString("storeId", this.storeId)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class.java != other::class.java) return false

    other as ActionToProductsFilterFragment

    if (categoryId != other.categoryId) return false
    if (filters != other.filters) return false
    if (storeId != other.storeId) return false

    return true
  }

  public override fun hashCode(): Int {
    // Each step multiplies the running hash by 31 before adding the next field's hash, and null
    // fields add 0.
    var result = categoryId?.hashCode() ?: 0
    result = 31 * result + (filters?.hashCode() ?: 0)
    result = 31 * result + (storeId?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "ActionProductsListFragmentToProductsFilterFragment(categoryId=$categoryId," +
        " filters=$filters, storeId=$storeId)"
  }
}
