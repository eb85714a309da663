/*
 * Handles taps on the terms or privacy link text by opening the matching URL in a web view titled
 * with that same text.
 */
package app.cyretor.confirmdetails

import app.core.binding.ViewBindingAdaptersKt.extractUrlParameter
import com.belongi.citycenter.R
import com.dranotix.malls.features.cyretor.presentation.servicerequest.confirmdetails.CyreTorConfirmDetailsFragment

internal class TermsPrivacyLinkHandler(
    private val fragment: CyreTorConfirmDetailsFragment,
) : (String) -> Unit {
    override fun invoke(clickedText: String) {
        // Compares against the localized strings, so the clicked text must match them exactly; any
        // other text does nothing.
        when (clickedText) {
            fragment.getString(R.string.terms_conditions) -> {
                // Each branch uses its own view model URL and reuses the matched string as the
                // page title.
                val termsUrl = extractUrlParameter(fragment.viewModel.termsAndConditionsUrl)
                val termsTitle = fragment.getString(R.string.terms_conditions)
                CyreTorConfirmDetailsFragment.openWebView(fragment, termsUrl, termsTitle)
            }
            fragment.getString(R.string.privacy_policy) -> {
                val privacyUrl = extractUrlParameter(fragment.viewModel.privacyPolicy)
                val privacyTitle = fragment.getString(R.string.privacy_policy)
                CyreTorConfirmDetailsFragment.openWebView(fragment, privacyUrl, privacyTitle)
            }
        }
    }
}
