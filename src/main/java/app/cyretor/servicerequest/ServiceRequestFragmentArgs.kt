package app.cyretor.servicerequest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.cyretor.data.model.CyreTorService
import java.io.Serializable

/**
      * arguments of the service request fragment

      * @param service CyreTorService
      */

data class ServiceRequestFragmentArgs(
    val service: CyreTorService
) : NavArgs {

    /**
     * The text uses the fragment's name rather than this class's name.
     */
    override fun toString(): String = "CyreTorServiceRequestFragmentArgs(service=$service)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceRequestFragmentArgs {
            // Set first so CyreTorService can be rebuilt from the bundle with this app's class
            // loader.
            bundle.classLoader = ServiceRequestFragmentArgs::class.java.classLoader
            val __service : CyreTorService?
            if (bundle.containsKey("service")) {
                if (Parcelable::class.java.isAssignableFrom(CyreTorService::class.java) ||
                        Serializable::class.java.isAssignableFrom(CyreTorService::class.java)) {
                    // The key must be present and hold a non-null CyreTorService. Anything else
                    // throws before the args exist.
                    __service = bundle.get("service") as CyreTorService?
                } else {
                    throw UnsupportedOperationException(CyreTorService::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__service == null) {
                    throw IllegalArgumentException("Argument \"service\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default, so a missing key is an error rather than an empty value.
                throw IllegalArgumentException("Required argument \"service\" is missing and does not have an android:defaultValue")
            }
            return ServiceRequestFragmentArgs(__service)
        }
    }
}
