/*
 * Handles an index picked from countries as the nationality: stores that country, shows its dial
 * code and name in the country-code field, and moves focus to the phone number.
 */
package app.signup.listener

import com.belongi.citycenter.R
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment

internal class CountryPickedAction(private val fragment: SignUpFragment) : ((Int) -> Unit) {
    override fun invoke(p1: Int) {
        // The index must lie within countries, or the list lookup throws.
        fragment.selectedNationality = fragment.countries[p1]
        fragment.selectedNationality?.let { countryCode ->
            fragment.viewBinding.countryCodeEditText.setText(
                fragment.context?.getString(
                    R.string.country_code_formatted,
                    countryCode.dialCode,
                    countryCode.countryName
                )
            )
            // A null code leaves the phone rule's previous country code in place.
            countryCode.code?.let {
                fragment.validPhoneRule.countryCode = it
            }
            fragment.viewBinding.phoneNumberEditText.requestFocus()
        }
    }
}
