/*
 * Dialog callback that ignores the dialog and triggers a back press on the sign-up fragment's
 * hosting activity.
 */
package app.signup.listener

import android.app.Dialog
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment

class BackPressedAction(private val fragment: SignUpFragment) : ((Dialog) -> Unit) {
    override fun invoke(dialog: Dialog) {
        fragment.requireActivity().onBackPressed()
    }
}
