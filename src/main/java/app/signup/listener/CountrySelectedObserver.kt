/*
 * Handles an index picked from countries as the residence, storing that country and showing its
 * name in the residence field. Unlike CountryPickedAction, it leaves the phone rule and focus
 * alone.
 */
package app.signup.listener

import com.belongi.citycenter.R
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment

class CountrySelectedObserver(private val fragment: SignUpFragment) : ((Int) -> Unit) {
    override fun invoke(p1: Int) {
        fragment.selectedResidence = fragment.countries[p1]
        fragment.selectedResidence?.let { countryCode ->
            fragment.viewBinding.editTextResidence.setText(
                fragment.context?.getString(
                    R.string.residence_code_formatted,
                    countryCode.countryName
                )
            )
        }
    }
}
