/*
 * Rebuilds the summary screen's navigation argument from a Bundle: it requires the bookingModel
 * key, checks that BookAppointment can travel in a Bundle, then casts the stored value, which may
 * be null.
 */
package app.booking.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment
import java.io.Serializable

data class SummaryAppointmentFragmentArgs(
    val bookingModel: BookAppointment?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SummaryAppointmentFragmentArgs {
            // Set before any read so that a Parcelable value of an app class can be unmarshalled.
            bundle.setClassLoader(SummaryAppointmentFragmentArgs::class.java.classLoader)
            return if (bundle.containsKey("bookingModel")) {

                // Checks the class rather than the value, so a stored null still fails when
                // BookAppointment is neither Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(BookAppointment::class.java) && !Serializable::class.java.isAssignableFrom(
                        BookAppointment::class.java
                    )
                ) {
                    throw UnsupportedOperationException(BookAppointment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                SummaryAppointmentFragmentArgs(bookingModel = bundle["bookingModel"] as BookAppointment?)
            } else {
                // There is no default value, so a missing key throws.
                throw IllegalArgumentException("Required argument \"bookingModel\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
