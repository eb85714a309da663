/*
 * Rebuilds the fragment's required booking argument from a navigation Bundle. fromBundle accepts
 * only a present, non-null value under the key "bookAppoitment", and throws
 * IllegalArgumentException when the key is missing or holds null.
 */
package app.booking.appointment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment
import java.io.Serializable

data class BookAppointmentFragmentArgs(
    val bookAppoitment: BookAppointment
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookAppointmentFragmentArgs {
            // The class loader is set first so the Bundle can unpack the stored BookAppointment
            // class when the value is read.
            bundle.classLoader = BookAppointmentFragmentArgs::class.java.classLoader
            val __bookAppoitment : BookAppointment?
            if (bundle.containsKey("bookAppoitment")) {
                if (Parcelable::class.java.isAssignableFrom(BookAppointment::class.java) ||
                        Serializable::class.java.isAssignableFrom(BookAppointment::class.java)) {
                    // The value is read untyped and then cast, so a value of another type fails
                    // here with a ClassCastException.
                    __bookAppoitment = bundle.get("bookAppoitment") as BookAppointment?
                } else {
                    throw UnsupportedOperationException(BookAppointment::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that exists but holds null is rejected like a missing key, because the
                // data class field is non-null.
                if (__bookAppoitment == null) {
                    throw IllegalArgumentException("Argument \"bookAppoitment\" is marked as non-null "
                            + "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bookAppoitment\" is missing "
                        + "and does not have an android:defaultValue")
            }
            return BookAppointmentFragmentArgs(__bookAppoitment)
        }
    }
}
