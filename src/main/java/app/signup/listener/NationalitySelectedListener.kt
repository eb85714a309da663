/*
 * Handles a nationality pick by index: the matching entry becomes the fragment's component, and
 * its name is shown in the nationality field through a formatted string resource.
 */
package app.signup.listener

import app.auth.databinding.RegisterBinding
import com.belongi.citycenter.R
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment

class NationalitySelectedListener(
    private val fragment: SignUpFragment
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        // index must be within fragment.nationalities. Text is set only when component is non-null.
        fragment.component = fragment.nationalities[index]
        // When fragment.context is null, setText receives null instead of the formatted name.
        fragment.component?.let {
            (fragment.viewBinding as RegisterBinding).editTextNationality.setText(
                fragment.context?.getString(R.string.nationality_code_formatted, it.name)
            )
        }
    }
}
