/*
 * Turns each Unit signal from FormFieldsCombiner into whether the guest form is complete. It reads
 * the fields straight from the fragment's binding rather than from the signal. Each local helper
 * hands one field's trimmed text to that field's validator together with notErrorFilter.
 */
package app.checkout.ui

import app.util.invokeWithTrimmedText
import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment

class FormValidityMapper(private val fragment: GuestInformationFragment) : (Unit) -> Boolean {
    /**
     * The && chain stops at the first failing field, so later validators do not run. A selected
     * country is also required.
     */
    override fun invoke(p1: Unit): Boolean = fragment.run {
        // The helpers are local, so each call builds them again and uses the fragment's current
        // validators and views.
        fun isEmailValid() = viewBinding.editTextEmail.invokeWithTrimmedText(
            emailValidator,
            notErrorFilter
        )

        fun isPhoneNumberValid() = viewBinding.phoneNumberEditText.invokeWithTrimmedText(
            phoneValidator,
            notErrorFilter
        )

        fun isFirstNameValid() = viewBinding.editTextFirstName.invokeWithTrimmedText(
            firstNameValidator,
            notErrorFilter
        )

        fun isLastNameValid() = viewBinding.editTextLastName.invokeWithTrimmedText(
            lastNameValidator,
            notErrorFilter
        )

        (isFirstNameValid()
                && isLastNameValid()
                && isEmailValid()
                && isPhoneNumberValid()
                && selectedCountry != null)
    }
}
