/*
 * Packs an OrderConfirmation into a navigation action, so the nav controller can move to the order
 * confirmation destination with it as the "orderConfirmation" argument. A new Bundle is built each
 * time arguments is read, and the class is checked at run time to pick how the value is stored.
 */
package app.stylist.sessionrequest.confirmdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.stylist.data.model.OrderConfirmation
import java.io.Serializable

/**
 * Stylist Order Confirmation Fragment Navigation Action
 */
data class ActionStylistOrderConfirmationFragment(
    val orderConfirmation: OrderConfirmation,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_stylistOrderConfirmationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked before Serializable, so a type that implements both is stored
            // as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(OrderConfirmation::class.java)) {
                result.putParcelable("orderConfirmation", this.orderConfirmation as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OrderConfirmation::class.java)) {
                result.putSerializable("orderConfirmation", this.orderConfirmation as
                        Serializable)
            } else {
                // A type that implements neither fails here, when arguments is read, and not when
                // the action is built.
                throw UnsupportedOperationException(OrderConfirmation::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
