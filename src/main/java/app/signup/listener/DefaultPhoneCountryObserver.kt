/*
 * Applies a default phone country by storing it as the selected nationality and filling the
 * country-code field, as CountryPickedAction does, without updating the phone rule or moving
 * focus.
 */
package app.signup.listener

import com.belongi.citycenter.R
import ui.indexclick.CountryCode
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment

/**
 * Observer for the default phone country.
 * Updates UI to display selected country dial code.
 */
internal class DefaultPhoneCountryObserver(private val receiver: SignUpFragment) :
    (CountryCode) -> Unit {

    override operator fun invoke(p1: CountryCode) {
        val selected = p1
        receiver.selectedNationality = selected

        receiver.viewBinding.countryCodeEditText.setText(
            receiver.context?.getString(
                R.string.country_code_formatted,
                selected.dialCode,
                selected.countryName
            )
        )

        // Applies the pending binding changes now rather than on the next frame.
        receiver.viewBinding.executePendingBindings()
    }
}
