package app.login.adapters

import com.dranotix.malls.commons.authenticationdialog.presention.login.view.LoginAuthFragment

/** Displays the given error on the login fragment */
class LoginErrorHandler(private val fragment: LoginAuthFragment) : Function1<Throwable, Unit> {
    /**
     * Every throwable, whatever its type, reaches the fragment unfiltered.
     */
    override fun invoke(e: Throwable) {
        fragment.displayError(e)
    }
}
