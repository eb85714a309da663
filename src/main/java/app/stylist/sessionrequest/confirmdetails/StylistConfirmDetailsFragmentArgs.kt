/*
 * Rebuilds the confirm-details screen's arguments from a Bundle and requires a non-null
 * SessionDetails under "sessionDetails". fromBundle throws instead of falling back to a default if
 * the key is absent, if the value is null, or if the type is neither Parcelable nor Serializable.
 */
package app.stylist.sessionrequest.confirmdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.stylist.data.local.SessionDetails
import java.io.Serializable

/**
 * Stylist Confirm Details Fragment Navigation Arguments
 */
data class StylistConfirmDetailsFragmentArgs(
    val sessionDetails: SessionDetails,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StylistConfirmDetailsFragmentArgs {
            // The class loader is set before reading, so a stored Parcelable can be rebuilt with
            // this app's classes.
            bundle.classLoader = StylistConfirmDetailsFragmentArgs::class.java.classLoader
            val __sessionDetails : SessionDetails?
            if (bundle.containsKey("sessionDetails")) {
                // The type check runs only when the key is present, so a missing key is reported
                // first.
                if (Parcelable::class.java.isAssignableFrom(SessionDetails::class.java) ||
                        Serializable::class.java.isAssignableFrom(SessionDetails::class.java)) {
                    __sessionDetails = bundle.get("sessionDetails") as SessionDetails?
                } else {
                    throw UnsupportedOperationException(SessionDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, because the property is
                // non-null.
                if (__sessionDetails == null) {
                    throw IllegalArgumentException("Argument \"sessionDetails\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sessionDetails\" is missing and does not have an android:defaultValue")
            }
            return StylistConfirmDetailsFragmentArgs(__sessionDetails)
        }
    }
}
