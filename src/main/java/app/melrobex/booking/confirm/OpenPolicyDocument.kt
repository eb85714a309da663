/*
 * Opens the terms of service or the privacy policy in a web view, chosen by matching the clicked
 * title against the localized string resources.
 */
package app.melrobex.booking.confirm

import app.core.binding.ViewBindingAdaptersKt.extractUrlParameter
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentFragment

class OpenPolicyDocument(
    private val fragment: ConfirmAppointmentFragment,
) : Function1<String, Unit> {

    override fun invoke(title: String) {
        // The title is compared with the current localized strings, so any other title does
        // nothing.
        when (title) {
            fragment.getString(R.string.calnedex_terms_of_service) -> {
                // extractUrlParameter is applied to the view model's URL before it is passed to
                // openWebView.
                val url = extractUrlParameter(fragment.viewModel.termsAndConditionsUrl)
                fragment.openWebView(url, fragment.getString(R.string.calnedex_terms_of_service))
            }
            fragment.getString(R.string.calnedex_privacy_policy) -> {
                val url = extractUrlParameter(fragment.viewModel.privacyPolicyUrl)
                fragment.openWebView(url, fragment.getString(R.string.calnedex_privacy_policy))
            }
        }
    }
}
