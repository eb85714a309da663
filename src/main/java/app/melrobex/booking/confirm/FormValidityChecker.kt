/*
 * Decides whether the confirm form may be submitted. It runs the fragment's validators on trimmed
 * field text in a fixed order, then requires a selected country and, for guest users, a checked
 * terms box.
 */
package app.melrobex.booking.confirm

import app.common3.trimmedText
import app.validation2.ValidationResult
import app.validation2.ValidationResultFilters
import com.dranotix.malls.features.calnedex.presentation.booking_appointment.confirm.ConfirmAppointmentFragment

class FormValidityChecker(
    private val fragment: ConfirmAppointmentFragment,
) : Function1<Unit, Boolean> {

    override fun invoke(unused: Unit): Boolean {
        val isSuccess: (ValidationResult) -> Boolean = ValidationResultFilters.isSuccess

        // Each field is validated only while the previous ones are valid
        val validFirstName = isSuccess(
            fragment.firstNameValidator.validate(fragment.viewBinding.layoutUserInfo.editTextFirstName.trimmedText()),
        )
        // Because && short-circuits, the first failure stops further validate calls. For example,
        // an invalid email leaves the phone and gender validators unrun.
        val validLastName = validFirstName && isSuccess(
            fragment.lastNameValidator.validate(fragment.viewBinding.layoutUserInfo.editTextLastName.trimmedText()),
        )
        val validEmail = validLastName && isSuccess(
            fragment.emailValidator.validate(fragment.viewBinding.layoutUserInfo.editTextEmail.trimmedText()),
        )
        val validPhone = validEmail && isSuccess(
            fragment.phoneValidator.validate(fragment.viewBinding.layoutUserInfo.phoneNumberEditText.trimmedText()),
        )
        val validGender = validPhone && isSuccess(
            fragment.genderValidator.validate(fragment.viewBinding.layoutUserInfo.editTextGender.trimmedText()),
        )

        // Each flag already includes the ones before it, so this equals validGender: it is true
        // only when all five fields passed.
        val basicValid = listOf(
            validFirstName,
            validLastName,
            validEmail,
            validPhone,
            validGender,
        ).all { it }

        // The country counts as valid by its selection, not by the text in the country code field.
        val validCountry = fragment.selectedCountry != null

        // Only guest users have to accept the terms
        return basicValid && validCountry && if (fragment.navArgs.isGuestUser) {
            fragment.viewBinding.termsCheckBox.isChecked
        } else {
            true
        }
    }
}
