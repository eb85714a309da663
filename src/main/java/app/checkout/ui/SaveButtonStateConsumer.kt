/*
 * Enables or greys out the guest details form's save button each time a new form-validity value
 * arrives.
 */
package app.checkout.ui

import app.core.binding.ViewBindingAdaptersKt.setViewEnabledDimmed
import app.ui.binding.GuestPersonalDetailsBinding
import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment

class SaveButtonStateConsumer(private val fragment: GuestInformationFragment) : (Boolean) -> Unit {

    override fun invoke(isValid: Boolean) {
        // The cast expects the guest personal-details binding; any other binding type throws
        // ClassCastException.
        val binding = fragment.viewBinding as GuestPersonalDetailsBinding
        setViewEnabledDimmed(binding.saveButton, isValid)
    }
}
