/*
 * Decides whether the confirm-details form may be submitted, taking a Unit and returning a
 * Boolean. It runs the text fields through the fragment's validators in order, then also requires
 * a selected country in the view model and a ticked terms checkbox.
 */
package app.cyretor.confirmdetails

import androidx.lifecycle.LiveData
import app.util.invokeWithTrimmedText
import app.util.trimmedEditText
import app.validation2.ValidationResult
import com.dranotix.malls.features.cyretor.presentation.servicerequest.confirmdetails.CyreTorConfirmDetailsFragment
import ui.indexclick.CountryCode

internal class ConfirmEnablementChecker(
    private val fragment: CyreTorConfirmDetailsFragment,
) : (Unit) -> Boolean {

    override fun invoke(unused: Unit): Boolean {
        val binding = fragment.viewBinding
        // nonErrorFilter maps a ValidationResult to a Boolean; the phone, people and comments
        // checks call it directly.
        val nonError = fragment.nonErrorFilter
        // Each field is checked only while the previous ones pass; empty optional fields count as valid.
        val fieldsOk = binding.editTextFirstName.invokeWithTrimmedText(
            fragment.firstNameValidator, nonError
        ) && binding.editTextLastName.invokeWithTrimmedText(
            fragment.lastNameValidator, nonError
        ) && binding.editTextEmail.invokeWithTrimmedText(
            fragment.emailValidator, nonError
        ) && nonError(
            fragment.phoneNumberValidator.validate(binding.editTextPhoneNumber.text.toString().trim())
        ) && binding.editTextPeopleNumber.trimmedEditText().let { people ->
            nonError(
                if (people.isEmpty()) {
                    ValidationResult.Success
                } else {
                    fragment.peopleNumberValidator.validate(people)
                }
            )
        } && binding.editTextComments.trimmedEditText().let {
            nonError(
                if (it.isEmpty()) {
                    ValidationResult.Success
                } else {
                    fragment.commentsValidator.validate(it)
                }
            )
        }
        val countryLive: LiveData<CountryCode?> = fragment.viewModel.selectedCountryLive
        // Reads the current value without observing, so a country set later is seen only on the
        // next call.
        val hasCountry = countryLive.value != null
        val checkboxOk = binding.checkBoxTerms.isChecked
        // All three must hold; for example, valid fields and a ticked box with no country still
        // give false.
        return fieldsOk && hasCountry && checkboxOk
    }
}
