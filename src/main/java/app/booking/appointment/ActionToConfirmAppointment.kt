/*
 * Packs a booking model and a guest flag into a navigation action toward the confirm-appointment
 * destination. Each read of arguments builds a fresh Bundle. It stores the model as Parcelable or
 * Serializable according to the BookAppointment class, then adds the flag.
 */
package app.booking.appointment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.bookappointment.BookAppointment
import java.io.Serializable

data class ActionToConfirmAppointment(
  val bookingModel: BookAppointment?,
  val isGuestUser: Boolean
) : NavDirections {
  override val arguments: Bundle get() {
    val result = Bundle()
    // The check looks at the declared class, not the value, so a null bookingModel is still
    // written under its key as null.
    if (Parcelable::class.java.isAssignableFrom(BookAppointment::class.java)) {
      result.putParcelable("bookingModel", this.bookingModel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(BookAppointment::class.java)) {
      result.putSerializable("bookingModel", this.bookingModel as Serializable?)
    } else {
      throw UnsupportedOperationException(BookAppointment::class.java.getName() +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isGuestUser", this.isGuestUser)
    return result
  }

  /**
   * The navigation controller follows this action id, and the destination reads the two keys set
   * above.
   */
  override val actionId: Int get() = R.id.action_bookAppointmentFragment_to_confirmAppointmentFragment

  override fun toString(): String =
    "ActionBookAppointmentFragmentToConfirmAppointmentFragment(bookingModel=$bookingModel, isGuestUser=$isGuestUser)"
}
