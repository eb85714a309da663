/*
 * Applies a country picked by index: it stores the country on the fragment, shows its dial code
 * and code in the country code field, and sets the phone rule's country.
 */
package app.melrobex.booking.confirm

import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentFragment

class CountrySelectListener(
    private val fragment: ConfirmAppointmentFragment,
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // countries must be non-null and the index must be in range, or this throws.
        fragment.selectedCountry = fragment.countries!![index]

        fragment.selectedCountry?.let { country ->
            val codeText = fragment.context?.getString(
                R.string.country_code_formatted,
                country.dialCode,
                country.code,
            )

            fragment.viewBinding.layoutUserInfo.countryCodeEditText.setText(codeText)

            // The phone number is then checked as a number of that country.
            fragment.validPhoneRule.countryCode = country.code
        }
    }
}
