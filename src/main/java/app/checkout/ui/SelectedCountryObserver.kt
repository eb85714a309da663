/*
 * Applies a picked country to the guest form: the fragment stores it, its binding shows it, and
 * phone checking switches to it.
 */
package app.checkout.ui

import ui.indexclick.CountryCode
import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment

class SelectedCountryObserver(private val receiver: Any) : (CountryCode) -> Unit {
    override fun invoke(country: CountryCode) {
        (receiver as GuestInformationFragment).run {
            selectedCountry = country
            firstName = country.dialCode
            lastName = country.countryName
            // A dial code of 44 shows as "+44", next to the country's code.
            viewBinding.firstName = "+${country.dialCode}"
            viewBinding.lastName = country.code
            // Pushes the new values into the views now instead of on the next frame.
            viewBinding.executePendingBindings()
            // Phone numbers are checked against the stored country's ISO code.
            handlePhoneValidation(country.code, false)
        }
    }
}
