/*
 * Routes a clicked link text to a web view. Text equal to the terms_conditions string opens the
 * terms URL, and text equal to privacy_policy opens the privacy URL, each titled with that same
 * string. Any other text does nothing.
 */
package app.stylist.sessionrequest.confirmdetails

import app.core.binding.ViewBindingAdaptersKt.extractUrlParameter
import com.belongi.citycenter.R
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment

/** Opens the terms or privacy page for the clicked link text through the fragment's openWebView. */
class TermsLinkHandler(
    private val fragment: StylistConfirmDetailsFragment
) : (String) -> Unit {

    override fun invoke(text: String) {
        // Matching uses exact equality with the localized strings, so the link text must match
        // them exactly.
        when (text) {
            fragment.getString(R.string.terms_conditions) -> {
                val termsTitle = fragment.getString(R.string.terms_conditions)
                // The view model's URL value goes through extractUrlParameter before it is opened.
                val termsUrl = extractUrlParameter(fragment.viewModel.termsAndConditionsUrl)
                StylistConfirmDetailsFragment.openWebView(fragment, termsUrl, termsTitle)
            }
            fragment.getString(R.string.privacy_policy) -> {
                val privacyTitle = fragment.getString(R.string.privacy_policy)
                val privacyUrl = extractUrlParameter(fragment.viewModel.privacyPolicyUrl)
                StylistConfirmDetailsFragment.openWebView(fragment, privacyUrl, privacyTitle)
            }
        }
    }
}
