/*
 * Acts as an Int callback that turns a picked position into the fragment's selectedCountry and
 * copies that country's fields into the binding.
 */
package app.stylist.sessionrequest.confirmdetails

import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment

internal class CountrySelectionListener(
    private val fragment: StylistConfirmDetailsFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // Throws if countries is still null or position is outside its range.
        fragment.selectedCountry = fragment.countries!![position]
        fragment.selectedCountry?.let {
            fragment.viewBinding.setEmail(it.dialCode)
            fragment.viewBinding.setPhoneNumber(it.countryName)
        }
    }
}
