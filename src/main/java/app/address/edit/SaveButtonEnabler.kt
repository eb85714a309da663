/*
 * Enables or disables the fragment's save button through setViewEnabledDimmed, using the single
 * Boolean it is given.
 */
package app.address.edit

import com.dranotix.malls.shared.binding.setViewEnabledDimmed
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment

class SaveButtonEnabler(private val fragment: AddEditAddressFragment) : (Boolean) -> Unit {
  override fun invoke(isEnabled: Boolean) {
    fragment.viewBinding.saveButton.setViewEnabledDimmed(isEnabled)
  }
}
