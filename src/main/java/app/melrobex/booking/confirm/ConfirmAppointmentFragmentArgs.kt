/*
 * Reads the confirm screen's arguments from a Bundle. A booking model must be present under
 * "bookingModel", and the guest flag defaults to false.
 */
package app.melrobex.booking.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment
import java.io.Serializable

public data class ConfirmAppointmentFragmentArgs(
    public val bookingModel: BookAppointment?,
    public val isGuestUser: Boolean
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ConfirmAppointmentFragmentArgs {
            // The class loader is set so that a custom booking model class can be unmarshalled
            // from the bundle.
            bundle.setClassLoader(ConfirmAppointmentFragmentArgs::class.java.getClassLoader())
            val __bookingModel : BookAppointment?
            if (bundle.containsKey("bookingModel")) {
                // The check is made on the class, not on the value. A key that is present but
                // holds null yields a null bookingModel.
                if (Parcelable::class.java.isAssignableFrom(BookAppointment::class.java) ||
                    Serializable::class.java.isAssignableFrom(BookAppointment::class.java)) {
                    __bookingModel = bundle.get("bookingModel") as BookAppointment?
                } else {
                    throw UnsupportedOperationException(BookAppointment::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key throws even though the property is nullable, so a caller must
                // always put the key, even if only with null.
                throw IllegalArgumentException("Required argument \"bookingModel\" is missing and does not have an android:defaultValue")
            }
            val __isGuestUser : Boolean
            // When isGuestUser is absent, it falls back to false.
            if (bundle.containsKey("isGuestUser")) {
                __isGuestUser = bundle.getBoolean("isGuestUser")
            } else {
                __isGuestUser = false
            }
            return ConfirmAppointmentFragmentArgs(__bookingModel, __isGuestUser)
        }
    }
}
