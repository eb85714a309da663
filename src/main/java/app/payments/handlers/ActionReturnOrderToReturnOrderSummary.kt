/*
 * Describes the navigation action from the return-order screen to its summary screen, passing one
 * non-null ReturnOrderData. arguments stores it under "returnOrderData" as Parcelable or
 * Serializable, depending on which interface that class implements. Equality and hashing rest on
 * that object alone.
 */
package app.payments.handlers

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.local.ReturnOrderData

class ActionReturnOrderToReturnOrderSummary(
    val returnOrderData: ReturnOrderData
) : NavDirections {
    override val actionId: Int = R.id.action_returnOrderFragment_to_returnOrderSummaryFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The casts here have no '?' because the value is non-null. The branch is picked by class,
        // and a class with neither interface makes every read throw.
        if (Parcelable::class.java.isAssignableFrom(ReturnOrderData::class.java)) {
            result.putParcelable("returnOrderData", this.returnOrderData as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ReturnOrderData::class.java)) {
            result.putSerializable("returnOrderData",
                    this.returnOrderData as java.io.Serializable)
        } else {
            throw UnsupportedOperationException("${ReturnOrderData::class.java.name} must " +
                    "implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ActionReturnOrderToReturnOrderSummary -> false
        this.returnOrderData != other.returnOrderData -> false
        else -> true
    }

    override fun hashCode(): Int {
        return this.returnOrderData.hashCode()
    }

    override fun toString(): String =
            "ActionReturnOrderFragmentToReturnOrderSummaryFragment(returnOrderData=" +
                    "${this.returnOrderData})"
}
