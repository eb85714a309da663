/*
 * Describes the navigation action from the return-order screen to the return-policy screen,
 * passing a store id and a store name as Strings in the argument Bundle, with equality, hashing
 * and toString over both values.
 */
package app.payments.handlers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.belongi.citycenter.R

class ActionReturnOrderToReturnPolicy(
    val storeId: String,
    val storeName: String
) : NavDirections {
    override val actionId: Int = R.id.action_returnOrderFragment_to_returnPolicyFragment

    /**
     * Both values are non-null Strings, so they go straight in with putString and need no type
     * check.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("storeId", this.storeId)
        result.putString("storeName", this.storeName)
        return result
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionReturnOrderToReturnPolicy -> false
        this.storeId != other.storeId -> false
        this.storeName != other.storeName -> false
        else -> true
    }

    override fun hashCode(): Int {
        // Order matters here: the id hash is multiplied by 31 before the name hash is added.
        var result = this.storeId.hashCode()
        result = 31 * result + this.storeName.hashCode()
        return result
    }

    override fun toString(): String = buildString {
        append("ActionReturnOrderFragmentToReturnPolicyFragment(storeId=")
        append(this@ActionReturnOrderToReturnPolicy.storeId)
        append(", storeName=")
        append(this@ActionReturnOrderToReturnPolicy.storeName)
        append(")")
    }
}
