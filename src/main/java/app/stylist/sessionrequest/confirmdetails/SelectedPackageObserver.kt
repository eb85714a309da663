/*
 * Keeps the fragment's selectedCountry in step with the observed CountryCode and shows its dial
 * code and country name through the binding.
 */
package app.stylist.sessionrequest.confirmdetails

import androidx.lifecycle.Observer
import ui.indexclick.CountryCode
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment

/** Stores the selected country and rebinds the form with its values. */
class SelectedPackageObserver(
    private val fragment: StylistConfirmDetailsFragment
) : Observer<CountryCode> {

    override fun onChanged(countryCode: CountryCode) {
        // ConfirmEnabledChecker needs a non-null selectedCountry to enable confirming.
        fragment.selectedCountry = countryCode
        fragment.viewBinding.setEmail(countryCode.dialCode)
        fragment.viewBinding.setPhoneNumber(countryCode.countryName)
        // Applies the new binding values at once instead of waiting for the next frame.
        fragment.viewBinding.executePendingBindings()
    }
}
