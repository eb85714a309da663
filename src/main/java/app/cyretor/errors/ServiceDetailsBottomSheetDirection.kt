/*
 * Navigation action to the service details bottom sheet, carrying one CyreTorService under the key
 * "service". Each read of arguments builds a new Bundle and picks how to store the service by
 * checking at runtime whether its class is Parcelable or Serializable.
 */
package app.cyretor.errors

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.cyretor.data.model.CyreTorService
import java.io.Serializable

data class ServiceDetailsBottomSheetDirection(
    val service: CyreTorService
) : NavDirections {
    override val actionId: Int = R.id.serviceDetailsBottomSheetDirection

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a class implementing both is stored with
            // putParcelable.
            if (Parcelable::class.java.isAssignableFrom(CyreTorService::class.java)) {
                result.putParcelable("service", this.service as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CyreTorService::class.java)) {
                result.putSerializable("service", this.service as Serializable)
            } else {
                // Reached only if CyreTorService is neither, so reading arguments then throws.
                throw UnsupportedOperationException(CyreTorService::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
