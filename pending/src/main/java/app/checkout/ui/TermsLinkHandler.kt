package app.checkout.ui

import app.core.binding.extractUrlParameter
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment

class TermsLinkHandler(private val fragment: GuestInformationFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        // The clicked text must equal these localized strings exactly. Any other text does
        // nothing.
        when (it) {
            fragment.getString(R.string.calnedex_terms_and_conditions) -> {
                // Assumes the fragment's view model is a CountryPickerViewModel; otherwise the
                // cast throws ClassCastException.
                val url =
                    (fragment.viewModel as CountryPickerViewModel).termsAndConditionsUrl.extractUrlParameter()
                val title = fragment.getString(R.string.calnedex_terms_and_conditions)
                GuestInformationFragment.openWebView(fragment, url, title)
            }
            fragment.getString(R.string.calnedex_privacy_policy) -> {
                val url =
                    (fragment.viewModel as CountryPickerViewModel).privacyPolicy.extractUrlParameter()
                val title = fragment.getString(R.string.calnedex_privacy_policy)
                GuestInformationFragment.openWebView(fragment, url, title)
            }
        }
    }
}
