/*
 * Describes navigation to the session request screen, carrying the chosen stylist and an optional
 * package. actionId names the navigation action. arguments builds a new Bundle on each read.
 */
package stylist.sessionrequest

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.stylist.data.model.Package
import com.dranotix.malls.features.stylist.data.model.Stylist
import java.io.Serializable

public data class ActionStylistRequestSessionFragment(
  public val selectedStylist: Stylist,
  public val selectedPackage: Package?
) : NavDirections {
  /**
   * Each value is stored as Parcelable if its class implements that, otherwise as Serializable. A
   * class with neither throws UnsupportedOperationException when arguments is read, not when the
   * object is constructed.
   */
  public override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Stylist::class.java)) {
      result.putParcelable("selectedStylist", this.selectedStylist as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Stylist::class.java)) {
      result.putSerializable("selectedStylist", this.selectedStylist as Serializable)
    } else {
      throw UnsupportedOperationException(Stylist::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Package::class.java)) {
      // A null package is still put under its key, so the bundle contains selectedPackage even
      // without a package.
      result.putParcelable("selectedPackage", this.selectedPackage as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Package::class.java)) {
      result.putSerializable("selectedPackage", this.selectedPackage as Serializable?)
    } else {
      throw UnsupportedOperationException(Package::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public override val actionId: Int get() = R.id.action_stylistRequestSessionFragment
}
