/*
 * Applies a country pick by index from the fragment's own country list, copying that country's
 * phone code into the fragment and binding and applying it.
 */
package app.address.edit

import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment

class CountrySelectedCallback(
    private val fragment: AddEditAddressFragment
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The fragment's countries must be loaded before this runs; a null list or an out-of-range
        // index throws here.
        fragment.selectedCountry = fragment.countries!![index]
        fragment.selectedCountry?.let { country ->
            fragment.phoneCode = country.phoneCode
            fragment.viewBinding.countryCode = fragment.phoneCode
            fragment.viewBinding.phoneNumber = country.emoji
            fragment.applyPhoneCode(country.phoneCode, true)
        }
    }
}
