/*
 * A navigation action from the confirm screen to the summary screen that carries the booking
 * model. The arguments bundle is built anew on each read, holding the model under "bookingModel".
 */
package app.melrobex.booking.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment
import java.io.Serializable

class ToSummaryAppointmentDirections(
    public val bookingModel: BookAppointment?
) : NavDirections {
    public override val actionId: Int get() = R.id.action_confirmAppointmentFragment_to_summaryAppointmentFragment

    public override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as
        // Parcelable. A null model is stored as null under the key.
        if (Parcelable::class.java.isAssignableFrom(BookAppointment::class.java)) {
            result.putParcelable("bookingModel", this.bookingModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BookAppointment::class.java)) {
            result.putSerializable("bookingModel", this.bookingModel as Serializable?)
        } else {
            throw UnsupportedOperationException(BookAppointment::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An exact class match is required, so an instance of a subclass never equals this one.
        if (other == null || this::class != other::class) {
            return false
        }
        other as ToSummaryAppointmentDirections
        if (this.bookingModel != other.bookingModel) {
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // A null model hashes to 0, which is consistent with equals treating two null models as
        // equal.
        val result = bookingModel?.hashCode() ?: 0
        return result
    }

    /**
     * The text names the navigation action rather than this class.
     */
    public override fun toString(): String =
            "ActionConfirmAppointmentFragmentToSummaryAppointmentFragment(bookingModel=" +
            "${bookingModel})"
}
