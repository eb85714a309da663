package app.checkout.ui

import ui.indexclick.CountryCode
import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment

class DefaultCountryObserver(private val receiver: Any) : (CountryCode) -> Unit {
    override fun invoke(country: CountryCode) {
        (receiver as GuestInformationFragment).run {
            selectedCountry = country
            firstName = country.dialCode
            lastName = country.name
            viewBinding.firstName = country.name
            viewBinding.lastName = country.isoCode
            viewBinding.executePendingBindings()
            // Phone validation runs only after the country is stored, using the dial code held in
            // firstName.
            handlePhoneValidation(firstName, false)
        }
    }
}
