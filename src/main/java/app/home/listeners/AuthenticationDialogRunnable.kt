package app.home.listeners

import android.view.View
import com.landerel.maf.screens.authentication.AuthenticationDialogFragment

/**
 * Used as a click callback; the clicked view is ignored and each click shows the sign-up-or-login
 * dialog.
 */
class AuthenticationDialogRunnable(val fragment: SmartParkingFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        AuthenticationDialogFragment.create(success = CallbackInvoker(null))
            .showNow(fragment.parentFragmentManager, "AuthenticationDialog")
    }
}
