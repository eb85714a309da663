/*
 * Reads the stylist list screen's optional package argument from a Bundle.
 */
package stylist.sessionrequest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.dranotix.malls.features.stylist.data.model.Package
import java.io.Serializable

public data class StylistsListFragmentArgs(
  public val packageDetails: Package? = null
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StylistsListFragmentArgs {
      // Setting the class loader lets the bundle unparcel the Package class.
      bundle.setClassLoader(StylistsListFragmentArgs::class.java.classLoader)
      val __packageDetails : Package?
      if (bundle.containsKey("packageDetails")) {
        if (Parcelable::class.java.isAssignableFrom(Package::class.java) ||
            Serializable::class.java.isAssignableFrom(Package::class.java)) {
          __packageDetails = bundle.get("packageDetails") as Package?
        } else {
          throw UnsupportedOperationException(Package::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __packageDetails = null
      }
      return StylistsListFragmentArgs(__packageDetails)
    }
  }
}
