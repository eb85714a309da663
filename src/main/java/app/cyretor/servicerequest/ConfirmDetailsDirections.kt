/*
 * Builds the navigation request for the cyreTorConfirmDetailsDirection action. Each time arguments
 * is read, it puts the SessionDetails into a new Bundle under the "sessionDetails" key.
 */
package app.cyretor.servicerequest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.cyretor.data.local.SessionDetails
import java.io.Serializable

data class ConfirmDetailsDirections(
    val sessionDetails: SessionDetails
) : NavDirections {
    override val actionId: Int get() = R.id.cyreTorConfirmDetailsDirection

    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable wins when SessionDetails implements both interfaces. If it implements
        // neither, reading arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(SessionDetails::class.java)) {
            result.putParcelable("sessionDetails", this.sessionDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SessionDetails::class.java)) {
            result.putSerializable("sessionDetails", this.sessionDetails as Serializable)
        } else {
            throw UnsupportedOperationException(SessionDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * The text names the action, not this class.
     */
    override fun toString(): String = "CyreTorConfirmDetailsDirection(sessionDetails=$sessionDetails)"
}
