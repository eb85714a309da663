/*
 * Navigation action to the product details destination, where productId is required while storeId
 * and optionsIds may be null. The two ids use snake_case Bundle keys, but optionsIds keeps its
 * property name.
 */
package app.common3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import java.util.Arrays

data class ActionGlobalSMBUProductDetailsDirections(
    val productId: String,
    val storeId: String?,
    val optionsIds: LongArray?
) : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        bundle.putString("product_id", this.productId)
        bundle.putString("store_id", this.storeId)
        bundle.putLongArray("optionsIds", this.optionsIds)
        return bundle
    }

    override val actionId: Int get() {
        return R.id.action_global_SMBUProductDetailsFragmentNew
    }

    // Reports the name of the navigation action
    override fun toString(): String {
        // Arrays.toString prints the elements, for example [3, 7], where the array's own toString
        // would give only a type and hash.
        return "ActionGlobalSMBUProductDetailsFragmentNew(productId=$productId, storeId=$storeId, " +
                "optionsIds=${Arrays.toString(optionsIds)})"
    }
}
