/*
 * Navigation action from the landing screen to the order confirmation screen, carrying one order
 * confirmation. The navigation library reads actionId for the destination and arguments for a
 * Bundle, which is built anew on each read.
 */
package app.cyretor.confirmdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.cyretor.data.model.CyreTorOrderConfirmation
import java.io.Serializable

data class ActionCyreTorLandingFragmentToCyreTorOrderConfirmationFragment(
    val orderConfirmation: CyreTorOrderConfirmation
) : NavDirections {
    override val actionId: Int get() = R.id.action_cyreTorLandingFragment_to_cyreTorOrderConfirmationFragment
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable wins over Serializable when the type implements both; with neither, every
        // read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(CyreTorOrderConfirmation::class.java)) {
            result.putParcelable("orderConfirmation", this.orderConfirmation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CyreTorOrderConfirmation::class.java)) {
            result.putSerializable("orderConfirmation", this.orderConfirmation as Serializable)
        } else {
            throw UnsupportedOperationException(CyreTorOrderConfirmation::class.java
                .getName().toString() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
