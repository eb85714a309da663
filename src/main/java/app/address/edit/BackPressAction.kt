/*
 * Forwards a back press to the fragment's host activity, and does nothing when the fragment has no
 * activity.
 */
package app.address.edit

import androidx.activity.ComponentActivity
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment

class BackPressAction(private val fragment: AddEditAddressFragment) : () -> Unit {
  override fun invoke() {
    fragment.activity?.onBackPressed()
  }
}
