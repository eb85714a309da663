/*
 * Rebuilds the session request screen's arguments, a stylist and an optional package, from a
 * navigation Bundle, checking each key before use.
 */
package app.stylist.sessionrequest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.stylist.data.model.Package
import com.dranotix.malls.features.stylist.data.model.Stylist
import java.io.Serializable

data class StylistSessionRequestFragmentArgs(
  val selectedStylist: Stylist,
  val selectedPackage: Package?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): StylistSessionRequestFragmentArgs {
      // Setting the class loader first lets the Bundle unmarshal app-defined Parcelable classes
      // such as Stylist.
      bundle.setClassLoader(StylistSessionRequestFragmentArgs::class.java.classLoader)
      val __selectedStylist : Stylist?
      if (bundle.containsKey("selectedStylist")) {
        // The check is on the declared class, so if Stylist is neither Parcelable nor Serializable
        // it throws the same way on every call.
        if (Parcelable::class.java.isAssignableFrom(Stylist::class.java) ||
            Serializable::class.java.isAssignableFrom(Stylist::class.java)) {
          __selectedStylist = bundle.get("selectedStylist") as Stylist?
        } else {
          throw UnsupportedOperationException(Stylist::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedStylist == null) {
          throw IllegalArgumentException("Argument \"selectedStylist\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedStylist\" is missing and does not have an android:defaultValue")
      }
      // Unlike the stylist, a null package is accepted, but the key itself must still be present
      // or the call throws.
      val __selectedPackage : Package?
      if (bundle.containsKey("selectedPackage")) {
        if (Parcelable::class.java.isAssignableFrom(Package::class.java) ||
            Serializable::class.java.isAssignableFrom(Package::class.java)) {
          __selectedPackage = bundle.get("selectedPackage") as Package?
        } else {
          throw UnsupportedOperationException(Package::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedPackage\" is missing and does not have an android:defaultValue")
      }
      // For example, a Bundle holding a stylist and selectedPackage mapped to null yields args
      // with a null package.
      return StylistSessionRequestFragmentArgs(__selectedStylist, __selectedPackage)
    }
  }
}
