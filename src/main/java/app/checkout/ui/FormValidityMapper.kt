package app.checkout.ui

import app.util.invokeWithTrimmedText
import com.dranotix.malls.features.calnedex.presentation.checkout.GuestInformationFragment

class FormValidityMapper(private val fragment: GuestInformationFragment) : (Unit) -> Boolean {
    /**
     * The && chain stops at the first failing field, so later validators do not run. A selected
     * country is also required.
     */
    override fun invoke(p1: Unit): Boolean = fragment.run {
        fun isEmailValid() = viewBinding.editTextEmail.invokeWithTrimmedText(
            emailValidator,
            notErrorFilter
        ) as Boolean

        fun isPhoneNumberValid() = viewBinding.phoneNumberEditText.invokeWithTrimmedText(
            phoneValidator,
            notErrorFilter
        ) as Boolean

        fun isFirstNameValid() = viewBinding.editTextFirstName.invokeWithTrimmedText(
            firstNameValidator,
            notErrorFilter
        ) as Boolean

        fun isLastNameValid() = viewBinding.editTextLastName.invokeWithTrimmedText(
            lastNameValidator,
            notErrorFilter
        ) as Boolean

        (isFirstNameValid()
                && isLastNameValid()
                && isEmailValid()
                && isPhoneNumberValid()
                && selectedCountry != null)
    }
}
