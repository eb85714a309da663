/*
 * Opens the terms and conditions or privacy policy page in a web view when the clicked link text
 * matches the localized label of either.
 */
package app.checkout.ui

import app.core.binding.ViewBindingAdaptersKt.extractUrlParameter
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment

class TermsLinkHandler(private val fragment: GuestInformationFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        // The text is compared against the localized strings, so a link that matches neither does
        // nothing.
        when (it) {
            fragment.getString(R.string.calnedex_terms_and_conditions) -> {
                // The view model must be a CountryPickerViewModel or the cast throws. The URL is
                // extracted from the stored value, and the same label is reused as the page title.
                val url =
                    extractUrlParameter((fragment.viewModel as CountryPickerViewModel).termsAndConditionsUrl)
                val title = fragment.getString(R.string.calnedex_terms_and_conditions)
                fragment.openWebView(url, title)
            }
            fragment.getString(R.string.calnedex_privacy_policy) -> {
                val url =
                    extractUrlParameter((fragment.viewModel as CountryPickerViewModel).privacyPolicy)
                val title = fragment.getString(R.string.calnedex_privacy_policy)
                fragment.openWebView(url, title)
            }
        }
    }
}
