package app.stylist.sessionrequest.confirmdetails

import android.widget.EditText
import app.ui.validation.PasswordValidator
import com.dranotix.malls.features.stylist.presentation.sessionrequest.confirmdetails.StylistConfirmDetailsFragment

/** Returns true when all form fields pass validation, a country is selected and the check box is checked. */
class ConfirmEnabledChecker(
    private val fragment: StylistConfirmDetailsFragment
) : (Unit) -> Boolean {

    /**
     * The Unit argument is ignored; the result depends only on current view and fragment state.
     */
    override fun invoke(unit: Unit): Boolean {
        val b = fragment.viewBinding
        val nonErrorFilter = fragment.nonErrorFilter
        // Fields are validated in order; validation stops at the first failing field
        val pass1 = b.firstNameInput.invokeWithTrimmedText(fragment.firstNameValidator, nonErrorFilter)
        val pass2 = pass1 && b.emailInput.invokeWithTrimmedText(fragment.lastNameValidator, nonErrorFilter)
        // When passwordInput is null, the text validated is the string "null".
        val passCountry = pass2 && nonErrorFilter(fragment.mobileValidator.validate(b.passwordInput?.text.toString().trim()))
        val pass4 = passCountry && b.addressInput.invokeWithTrimmedText(fragment.emailValidator, nonErrorFilter)
        val pass5 = pass4 && b.lastNameInput.invokeWithTrimmedText(fragment.genderValidator, nonErrorFilter)
        // Country and check box are checked only after every field passes; any failure returns
        // false.
        return pass5 && fragment.selectedCountry != null && b.checkBox.isChecked
    }
}

/** Validates the field's trimmed text and hands the result to check. */
private fun EditText.invokeWithTrimmedText(
    validator: PasswordValidator,
    check: (PasswordValidator.ValidationResult) -> Boolean
): Boolean = check(validator.validate(text.toString().trim()))
