/*
 * Checks the add/edit address form field by field and returns true only when every checked field
 * passes. Each field's trimmed text is checked against the rule set the fragment supplies for it.
 * The fragment's errorFilter turns that result into the Boolean that decides whether checking goes
 * on. Because the fields are joined with &&, checking stops at the first failing field in
 * top-to-bottom order, and the rules for later fields are not run. The email field is checked only
 * when isEmailRequired returns true; otherwise it counts as passed.
 */
package app.address.edit

import app.util.invokeWithTrimmedText
import app.util.trimmedEditText
import app.validation2.ValidationResult
import app.validation2.Validator
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment

class FormValidator(private val fragment: AddEditAddressFragment) : (Unit) -> Boolean {
    override fun invoke(unit: Unit): Boolean {
        val binding = fragment.viewBinding
        val errorFilter = fragment.errorFilter

        return (!fragment.isEmailRequired()
                || binding.emailInput.invokeWithTrimmedText(
            fragment.emailRules,
            errorFilter
        ))
                && binding.addressLabelInput.invokeWithTrimmedText(
            fragment.addressLabelRules,
            errorFilter
        )
                && binding.houseNumberInput.invokeWithTrimmedText(
            fragment.apartmentRules,
            errorFilter
        )
                && errorFilter(binding.floorInput.trimmedEditText().let {
            // Floor is optional: an empty entry is a success without running floorRules, so only a
            // non-empty value can fail.
            if (it.isEmpty()) ValidationResult.Success
            else fragment.floorRules.validate(it)
        })
                && binding.streetInput.invokeWithTrimmedText(fragment.streetRules, errorFilter)
                && errorFilter(binding.buildingNameInput.trimmedEditText().let {
            // Building name is optional in the same way: empty passes, and anything else goes
            // through buildingRules.
            if (it.isEmpty()) ValidationResult.Success
            else fragment.buildingRules.validate(it)
        })
                && binding.buildingNumberInput.invokeWithTrimmedText(
            fragment.areaRules,
            errorFilter
        )
                && binding.cityInput.invokeWithTrimmedText(fragment.cityRules, errorFilter)
                && errorFilter(binding.zipCodeInput.trimmedEditText().let {
            // Zip code is optional too: an empty value skips zipRules entirely.
            if (it.isEmpty()) ValidationResult.Success
            else fragment.zipRules.validate(it)
        })
                && binding.contactNameInput.invokeWithTrimmedText(
            fragment.contactNameRules,
            errorFilter
        )
                && binding.phoneNumberInput.invokeWithTrimmedText(
            fragment.phoneRules,
            errorFilter
        )
    }
}
