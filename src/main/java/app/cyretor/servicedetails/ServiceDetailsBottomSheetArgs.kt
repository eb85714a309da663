package app.cyretor.servicedetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.cyretor.data.model.CyreTorService
import java.io.Serializable

/**
      * arguments of the service details bottom sheet

      * @param service CyreTorService
      */

data class ServiceDetailsBottomSheetArgs(
    val service: CyreTorService
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceDetailsBottomSheetArgs {
            // Set before reading, so the bundle can rebuild CyreTorService with this app's class
            // loader.
            bundle.classLoader = ServiceDetailsBottomSheetArgs::class.java.classLoader
            val __service : CyreTorService?
            if (bundle.containsKey("service")) {
                if (Parcelable::class.java.isAssignableFrom(CyreTorService::class.java) ||
                        Serializable::class.java.isAssignableFrom(CyreTorService::class.java)) {
                    // A value stored under "service" that is not a CyreTorService fails this
                    // cast with ClassCastException.
                    __service = bundle.get("service") as CyreTorService?
                } else {
                    throw UnsupportedOperationException(CyreTorService::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__service == null) {
                    throw IllegalArgumentException("Argument \"service\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no default value, so a bundle without the key is rejected and no args
                // are built.
                throw IllegalArgumentException("Required argument \"service\" is missing and does not have an android:defaultValue")
            }
            return ServiceDetailsBottomSheetArgs(__service)
        }
    }
}
