package app.login.adapters

import com.dranotix.malls.commons.authenticationdialog.AuthenticationLoginActivity
import com.dranotix.malls.commons.authenticationdialog.presention.login.view.LoginAuthFragment

/** Sets the result code 20 on the login activity and finishes it */
class CloseLoginActivityAction(private val fragment: LoginAuthFragment) : Function1<Unit, Unit> {
    /**
     * setResult must come before finish for the caller to receive 20; the cast throws outside
     * AuthenticationLoginActivity.
     */
    override fun invoke(p1: Unit) {
        (fragment.activity as AuthenticationLoginActivity)
                .setResult(20)
        (fragment.activity as AuthenticationLoginActivity)
                .finish()
    }
}
