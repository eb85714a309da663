package app.home.listeners

import android.view.View
import app.common.task.runTask

/**
 * Used as a click callback; the clicked view is ignored and each click runs a new sign-up-or-login
 * task.
 */
class AuthenticationDialogRunnable(val fragment: SmartParkingFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        runTask(SignUpOrLoginTask(fragment, null))
    }
}
