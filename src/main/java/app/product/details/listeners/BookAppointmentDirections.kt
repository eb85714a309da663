/*
 * Builds the navigation action whose id is given by actionId, carrying one BookAppointment
 * argument. Each read of arguments creates a new Bundle holding the appointment under the key
 * "bookAppoitment". The appointment is stored as Parcelable when its class implements Parcelable,
 * otherwise as Serializable. equals, hashCode and toString depend only on the appointment, so two
 * directions with equal appointments compare equal.
 */
package app.product.details.listeners

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment
import java.io.Serializable

class BookAppointmentDirections(
    val bookAppoitment: BookAppointment
) : NavDirections {

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The check looks at the declared class, so every instance takes the same branch;
        // Parcelable is tried first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(BookAppointment::class.java)) {
            // The key keeps the property's spelling, and whoever reads this Bundle must use the
            // same string.
            bundle.putParcelable("bookAppoitment", bookAppoitment as Parcelable)
        } else {
            if (Serializable::class.java.isAssignableFrom(BookAppointment::class.java)) {
                bundle.putSerializable("bookAppoitment", bookAppoitment as Serializable)
            } else {
                // Reached only if BookAppointment implements neither interface; the exception is
                // thrown when arguments is read, not when the object is built.
                throw UnsupportedOperationException(
                    BookAppointment::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }

        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookAppointmentDirections) return false
        if (bookAppoitment != other.bookAppoitment) return false

        return true
    }

    override val actionId: Int get() {
        return R.id.action_SMBUProductDetailsFragmentNew_to_bookAppointmentFragment
    }

    override fun hashCode(): Int {
        return bookAppoitment.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("ActionSMBUProductDetailsFragmentNewToBookAppointmentFragment(bookAppoitment=").append(bookAppoitment)
            .append(')').toString()
    }

}
