/*
 * Navigation action to the size guide destination carrying one product id. arguments puts the id
 * into a new Bundle under "product_id". equals, hashCode and toString depend only on that id, so
 * two directions for the same product are equal.
 */
package app.product.details.listeners

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

class SizeGuideDirections(
    val productId: String
) : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("product_id", productId)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeGuideDirections) return false
        if (productId != other.productId) return false

        return true
    }

    override val actionId: Int get() {
        return R.id.action_SMBUProductDetailsFragmentNew_to_sizeGuideFragment
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("ActionSMBUProductDetailsFragmentNewToSizeGuideFragment(productId=").append(productId)
            .append(')').toString()
    }

}
