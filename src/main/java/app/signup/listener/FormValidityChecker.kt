/*
 * Decides whether the sign-up form may be submitted: every text field must pass its validator, a
 * nationality must be selected and the terms box ticked. Each call also refreshes the three
 * password-rule checkboxes from the current password text.
 */
package app.signup.listener

import app.util.invokeWithTrimmedText
import app.validation.InputValidator.PasswordRule
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment

internal class FormValidityChecker(private val fragment: SignUpFragment) : ((Unit) -> Boolean) {
    override fun invoke(p1: Unit): Boolean {
        // The && chain short-circuits, so once one field fails, the fields after it are not passed
        // to invokeWithTrimmedText at all.
        val allValid = fragment.viewBinding.editFirstName.invokeWithTrimmedText(
            fragment.firstNameValidator,
            fragment.errorTypeFilter
        ) && fragment.viewBinding.editTextLastName.invokeWithTrimmedText(
            fragment.lastNameValidator,
            fragment.errorTypeFilter
        ) && fragment.viewBinding.editTextEmail.invokeWithTrimmedText(
            fragment.emailValidator,
            fragment.errorTypeFilter
        ) && fragment.viewBinding.phoneNumberEditText.invokeWithTrimmedText(
            fragment.phoneValidator,
            fragment.errorTypeFilter
        ) && fragment.viewBinding.editTextDateOfBirth.invokeWithTrimmedText(
            fragment.dateOfBirthValidator,
            fragment.errorTypeFilter
        ) && fragment.viewBinding.editTextNationality.invokeWithTrimmedText(
            fragment.nationalityValidator,
            fragment.errorTypeFilter
        ) && fragment.viewBinding.editTextResidence.invokeWithTrimmedText(
            fragment.residenceValidator,
            fragment.errorTypeFilter
        ) && fragment.viewBinding.editTextPassword.invokeWithTrimmedText(
            fragment.passwordValidator,
            fragment.errorTypeFilter
        )

        // Password validation
        val ruleSet = fragment.signals.validatePassword(
            fragment.viewBinding.editTextPassword.text.toString().trim()
        )
        // The checkboxes are set whatever allValid is, and each is ticked when its rule is absent
        // from the returned set; a set holding only NO_NUMBER ticks the first two and clears the
        // third.
        fragment.viewBinding.checkboxCharCount.isChecked =
            !ruleSet.contains(PasswordRule.INSUFFICIENT_CHARACTER_COUNT)
        fragment.viewBinding.checkboxLowerUpperCase.isChecked =
            !ruleSet.contains(PasswordRule.NO_UPPERCASE_LOWERCASE)
        fragment.viewBinding.checkboxHasNumber.isChecked =
            !ruleSet.contains(PasswordRule.NO_NUMBER)

        // A typed nationality is not enough on its own: a country must also have been stored by a
        // pick or by the default observer.
        val nationalityValid = fragment.selectedNationality != null
        val termsChecked = fragment.viewBinding.checkBoxTerms.isChecked

        // The result is true only when all three conditions hold.
        return allValid && nationalityValid && termsChecked
    }
}
