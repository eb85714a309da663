/*
 * Describes a navigation action to the confirm-details screen that carries one SessionDetails
 * value; navigation reads actionId for the destination and arguments for the payload.
 */
package app.stylist.sessionrequest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.stylist.data.local.SessionDetails
import java.io.Serializable

data class ActionStylistConfirmDetailsFragment(val sessionDetails: SessionDetails) : NavDirections {

  override val actionId: Int get() = R.id.action_stylistConfirmDetailsFragment

  /**
   * Builds a fresh Bundle on each read and stores the details under the key sessionDetails, which
   * the receiving screen must read back. Parcelable is chosen when the type is both, and a type
   * that is neither throws.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SessionDetails::class.java)) {
      result.putParcelable("sessionDetails", sessionDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SessionDetails::class.java)) {
      result.putSerializable("sessionDetails", sessionDetails as Serializable)
    } else {
      throw UnsupportedOperationException(SessionDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
