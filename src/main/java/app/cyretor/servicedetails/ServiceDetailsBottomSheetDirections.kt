/*
 * Builds the navigation request for the serviceDetailsBottomSheet-to-cyreTorServiceRequestFragment
 * action. Each time arguments is read, it puts the CyreTorService into a new Bundle under the
 * "service" key.
 */
package app.cyretor.servicedetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.cyretor.data.model.CyreTorService
import java.io.Serializable

data class ServiceDetailsBottomSheetDirections(
    val service: CyreTorService
) : NavDirections {
    override val actionId: Int get() = R.id.action_serviceDetailsBottomSheet_to_cyreTorServiceRequestFragment

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both is stored with
        // putParcelable. A type that implements neither throws UnsupportedOperationException here,
        // when arguments is read, not when the directions object is created.
        if (Parcelable::class.java.isAssignableFrom(CyreTorService::class.java)) {
            result.putParcelable("service", this.service as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CyreTorService::class.java)) {
            result.putSerializable("service", this.service as Serializable)
        } else {
            throw UnsupportedOperationException(CyreTorService::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String =
        "ActionServiceDetailsBottomSheetToCyreTorServiceRequestFragment(service=$service)"
}
