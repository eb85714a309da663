/*
 * Reads the one required navigation argument, sessionDetails, from a Bundle for the
 * confirm-details screen. fromBundle checks the key, the type and non-null in that order and
 * throws on any failure, so a built instance always holds a value.
 */
package app.cyretor.confirmdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.cyretor.data.local.SessionDetails
import java.io.Serializable

data class CyreTorConfirmDetailsFragmentArgs(
    val sessionDetails: SessionDetails
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CyreTorConfirmDetailsFragmentArgs {
            // The class loader is set so the Bundle can unparcel SessionDetails before get is
            // called.
            bundle.classLoader = CyreTorConfirmDetailsFragmentArgs::class.java.classLoader
            val __sessionDetails : SessionDetails?
            if (bundle.containsKey("sessionDetails")) {
                if (Parcelable::class.java.isAssignableFrom(SessionDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(SessionDetails::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    __sessionDetails = bundle.get("sessionDetails") as SessionDetails?
                } else {
                    throw UnsupportedOperationException("""${SessionDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.""")
                }
                if (__sessionDetails == null) {
                    throw IllegalArgumentException("""Argument "sessionDetails" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("""Required argument "sessionDetails" is missing and does not have an android:defaultValue""")
            }
            return CyreTorConfirmDetailsFragmentArgs(__sessionDetails)
        }
    }
}
