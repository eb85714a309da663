/*
 * Navigation directions to the size guide screen that carry productId under the key product_id,
 * the same key ProductDetailsFragmentArgs.fromBundle reads back.
 */
package app.productdetails.options

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

data class ActionToSizeGuideFragment(
    val productId: String
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_SMBProductDetailsFragment_to_sizeGuideFragment

    override val arguments: Bundle
        get() {
            // Builds a new Bundle on every access of arguments.
            val result = Bundle()
            result.putString("product_id", this.productId)
            return result
        }

    override fun toString(): String =
        "ActionSMBProductDetailsFragmentToSizeGuideFragment(productId=$productId)"
}
