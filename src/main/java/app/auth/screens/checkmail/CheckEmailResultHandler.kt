/*
 * Callback for the email check that hides the fragment's progress whatever Boolean arrives.
 */
package app.auth.screens.checkmail

import com.landerel.maf.screens.authentication.checkmail.CheckYourEmailFragment

class CheckEmailResultHandler(
    private val fragment: CheckYourEmailFragment
) : (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        fragment.hideProgress()
    }
}
