/*
 * Describes navigation from the shopping bag to single-item checkout, carrying one product. The
 * arguments getter builds a new Bundle on each read. It stores the product under "item" as
 * Parcelable if its class implements that, otherwise as Serializable, and throws if it is neither.
 * Equality and hash code depend only on the product, so two directions for equal products are
 * equal.
 */
package app.shoppingbag.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.belongi.citycenter.R
import com.dranotix.malls.features.norlemex.data.model.ObleVioProduct

import java.io.Serializable

class ToSingleItemCheckoutDirections(val item: ObleVioProduct) : NavDirections {

    override val actionId = R.id.action_shoppingBagFragment_to_SingleItemCheckoutFragment

    /**
     * Silences the compiler's cast warning; the isAssignableFrom checks make each cast match at
     * runtime.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ObleVioProduct::class.java)) {
                result.putParcelable("item", this.item as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ObleVioProduct::class.java)) {
                result.putSerializable("item", this.item as Serializable)
            } else {
                throw UnsupportedOperationException(
                        ObleVioProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToSingleItemCheckoutDirections) return false
        if (item != other.item) return false
        return true
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun toString(): String {
        return "ActionShoppingBagFragmentToSingleItemCheckoutFragment(item=$item)"
    }
}
