/*
 * Navigation action that reopens the product details destination with a product id, an optional
 * store id and optional option ids. arguments packs these into a new Bundle under "product_id",
 * "store_id" and "optionsIds". equals and hashCode cover all three fields and compare the array by
 * content.
 */
package app.product.details.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import java.util.Arrays

class ProductDetailsDirections(
    val productId: String,
    val storeId: String?,
    val optionsIds: LongArray?
) : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("product_id", productId)
        // putString and putLongArray accept null, so a missing store id or option array is stored
        // as a null entry rather than left out.
        bundle.putString("store_id", storeId)
        bundle.putLongArray("optionsIds", optionsIds)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailsDirections) return false
        if (productId != other.productId) return false
        if (storeId != other.storeId) return false
        // Arrays.equals compares contents, matching hashCode below.
        if (!Arrays.equals(optionsIds, other.optionsIds)) return false

        return true
    }

    override val actionId: Int get() {
        return R.id.action_SMBUProductDetailsFragmentNew_to_SMBUProductDetailsFragmentNew
    }

    override fun hashCode(): Int {
        // Computes 31 * (31 * h(productId) + h(storeId)) + h(optionsIds), where a null storeId
        // counts as 0 and Arrays.hashCode(null) is 0; with both null the result is 961 *
        // productId.hashCode().
        return (31 * ((31 * productId.hashCode()) + (storeId?.hashCode() ?: 0))) + Arrays.hashCode(optionsIds)
    }

    override fun toString(): String {
        // Arrays.toString prints the ids' contents, or "null" for a null array.
        return StringBuilder("ActionSMBUProductDetailsFragmentNewToSMBUProductDetailsFragmentNew(productId=").append(productId)
            .append(", storeId=").append(storeId)
            .append(", optionsIds=").append(Arrays.toString(optionsIds))
            .append(')').toString()
    }

}
