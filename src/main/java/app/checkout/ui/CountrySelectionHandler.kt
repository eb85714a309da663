/*
 * Handles a country picked by list position. It records the country on the guest information
 * fragment, shows its dial code with a plus sign in the country-code field, and reruns phone
 * validation with the country code.
 */
package app.checkout.ui

import app.ui.binding.GuestPersonalDetailsBinding
import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment

class CountrySelectionHandler(private val fragment: GuestInformationFragment) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Throws if countryList is null or the position is out of range. The null check below only
        // covers a null entry in the list.
        fragment.selectedCountry = fragment.countryList!![position]
        val selectedCountry = fragment.selectedCountry
        if (selectedCountry != null) {
            fragment.firstName = selectedCountry.dialCode
            // Fails with ClassCastException if viewBinding is not a GuestPersonalDetailsBinding.
            val binding = fragment.viewBinding as GuestPersonalDetailsBinding
            binding.countryCodeEditText.setText("+${selectedCountry.dialCode}")
            fragment.handlePhoneValidation(selectedCountry.code, true)
        }
    }
}
