/*
 * Decides whether the product form may be submitted, taking Unit and returning a Boolean. Five
 * text fields are each trimmed and checked against their rule set from the fragment, with the
 * fragment's nonErrorFilter passed along. The result is then combined with the fragment's country
 * and the terms checkbox.
 */
package trends.productform

import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.CheckBox
import app.util.invokeWithTrimmedEditable
import com.belongi.citycenter.R
import com.google.android.material.textfield.TextInputEditText

class ValidateProductForm(private val fragment: TrendsProductFormFragment) : (Unit) -> Boolean {
    // Valid only when every field passes its rules, a country is picked and the terms are accepted
    override fun invoke(unit: Unit): Boolean {
        val view = fragment.nonErrorFilter
        var formValid = false
        val layout = fragment.view?.findViewById<ConstraintLayout>(R.id.trendsPersonalDetailsLayout)
        // The && chain stops at the first failing field, so later fields are not checked in that
        // call. The phone field is looked up under phoneEnhancedRoot in the fragment's view, not
        // in this layout.
        if (layout?.findViewById<TextInputEditText>(R.id.editTextName)?.text.invokeWithTrimmedEditable(
                fragment.firstNameRules, view
            )
            && layout?.findViewById<TextInputEditText>(R.id.editTextLastName)?.text.invokeWithTrimmedEditable(
                fragment.lastNameRules, view
            )
            && fragment.view?.findViewById<android.widget.LinearLayout>(R.id.phoneEnhancedRoot)?.findViewById<TextInputEditText>(
                R.id.editTextPhoneNumber
            )?.text.invokeWithTrimmedEditable(fragment.mobileRules, view)
            && layout?.findViewById<TextInputEditText>(R.id.editTextEmail)?.text.invokeWithTrimmedEditable(
                fragment.emailRules, view
            )
            && layout?.findViewById<TextInputEditText>(R.id.editTextGender)?.text.invokeWithTrimmedEditable(
                fragment.genderRules,
                view
            )
        ) {
            formValid = true
        }
        val countryValid = (fragment.country != null)
        val checkedTerms = fragment.view?.findViewById<CheckBox>(R.id.checkBoxTerms)
        // A missing checkbox counts as unchecked.
        val nonNullCheckedTerms: Boolean = checkedTerms != null && checkedTerms.isChecked
        return formValid && countryValid && nonNullCheckedTerms
    }
}
