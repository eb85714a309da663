package app.cyretor.confirmdetails

import androidx.lifecycle.LiveData
import app.util.invokeWithTrimmedText
import app.util.trimmedEditText
import app.validation2.Validator
import com.dranotix.malls.features.cyretor.presentation.servicerequest.confirmdetails.CyreTorConfirmDetailsFragment
import ui.indexclick.CountryCode

/**
 * Decides whether the booking can be confirmed. The Unit argument lets it be used as a plain
 * recompute trigger.
 */
internal class ConfirmEnablementChecker(
    private val fragment: CyreTorConfirmDetailsFragment,
) : (Unit) -> Boolean {

    override fun invoke(unused: Unit): Boolean {
        val binding = fragment.viewBinding
        val nonError = fragment.nonErrorFilter
        // Each field is checked only while the previous ones pass; empty optional fields count as valid.
        val fieldsOk = binding.sessionTimeInput.invokeWithTrimmedText(
            fragment.firstNameValidator, nonError
        ) && binding.locationInput.invokeWithTrimmedText(
            fragment.lastNameValidator, nonError
        ) && binding.sessionDateInput.invokeWithTrimmedText(
            fragment.emailValidator, nonError
        ) && nonError(
            fragment.phoneNumberValidator.validate(binding.emailInput?.text.toString().trim())
        ) && binding.peopleNumberInput.trimmedEditText().let { people ->
            nonError(
                if (people.isEmpty()) {
                    Validator.Result.Valid
                } else {
                    fragment.peopleNumberValidator.validate(people)
                }
            )
        } && binding.firstNameInput.trimmedEditText().let {
            nonError(
                if (it.isEmpty()) {
                    Validator.Result.Valid
                } else {
                    fragment.commentsValidator.validate(it)
                }
            )
        }
        // A selected country and a ticked terms checkbox are both required. These are read even
        // when the field checks already failed.
        val countryLive: LiveData<CountryCode?> = fragment.viewModel.selectedCountryLive
        val hasCountry = countryLive.value != null
        val checkboxOk = binding.termsCheckBox.isChecked
        return fieldsOk && hasCountry && checkboxOk
    }
}
