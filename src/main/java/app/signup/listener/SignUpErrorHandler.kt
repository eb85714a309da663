package app.signup.listener

import app.core.binding.showDialogWithModel
import com.belongi.citycenter.R
import com.dranotix.authentication.AuthenticationManager
import com.dranotix.malls.commons.authenticationdialog.presention.signup.view.SignUpFragment

internal class SignUpErrorHandler(private val fragment: SignUpFragment) : ((Throwable) -> Unit) {
    override fun invoke(p1: Throwable) {
        // Only authentication errors whose code contains user_exists get the dialog. All other
        // errors use the fragment's generic display.
        if (p1 is AuthenticationManager.AuthenticationError && p1.errorCode?.contains("user_exists") == true) {
            // Passes the typed email along with back-press and dismiss callbacks to the dialog. The
            // dialog adds itself to the back stack, so it goes in the screen's own manager: the
            // navigation host's manager accepts only its destinations there.
            fragment.childFragmentManager.showDialogWithModel(
                null,
                fragment.getString(R.string.user_exists_dialog_title),
                fragment.getString(R.string.user_exists_dialog_disc),
                fragment.getString(R.string.user_exists_dialog_email_hint),
                fragment.viewBinding.editTextEmail.text.toString(),
                fragment.getString(R.string.user_exists_dialog_postive_button_title),
                fragment.getString(R.string.close),
                BackPressedAction(fragment),
                DialogDismissAction
            )
        } else {
            fragment.displayError(p1)
        }
    }
}
