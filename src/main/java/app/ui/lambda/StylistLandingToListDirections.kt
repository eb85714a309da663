/*
 * Navigation action from the stylist landing screen to the list, carrying an optional Package
 * under the key packageDetails. Equality and hashing depend only on that package, and a null
 * package hashes to 0.
 */
package app.ui.lambda

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.belongi.citycenter.R
import com.dranotix.malls.features.stylist.data.model.Package
import java.io.Serializable

class StylistLandingToListDirections(val packageDetails: Package? = null) : NavDirections {
  override val actionId: Int
    get() = R.id.action_stylistLandingFragment_to_stylistListFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is made on the Package class, not the value: a Parcelable class is put as a
      // parcelable, otherwise a Serializable one as a serializable, and if it is neither the
      // bundle stays empty. A null package is stored as a null value under the key.
      if (Parcelable::class.java.isAssignableFrom(Package::class.java)) {
        result.putParcelable("packageDetails", this.packageDetails as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Package::class.java)) {
        result.putSerializable("packageDetails", this.packageDetails as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is StylistLandingToListDirections) return false
    if (packageDetails != other.packageDetails) return false
    return true
  }

  override fun hashCode(): Int {
    var result = packageDetails?.hashCode() ?: 0
    return result
  }

  override fun toString(): String {
    return "ActionStylistLandingFragmentToStylistListFragment(packageDetails=$packageDetails)"
  }
}
