/*
 * The status is published on RxBus before the activity is finished, so subscribers receive it
 * while that activity still exists. Each cast throws ClassCastException if the fragment is hosted
 * by a different activity type.
 */
package app.login.adapters

import app.auth.AuthenticationStatus
import app.auth.events.RxBus
import com.auth0.android.result.UserProfile
import com.dranotix.malls.commons.authenticationdialog.AuthenticationLoginActivity
import com.dranotix.malls.commons.authenticationdialog.presention.login.view.LoginAuthFragment

/** Publishes the authentication status of the loaded profile and finishes the login activity with result code 30 */
class ProfileSuccessObserver(private val fragment: LoginAuthFragment) : Function1<UserProfile, Unit> {
    override fun invoke(userProfile: UserProfile) {
        val authenticationStatus = AuthenticationStatus(userProfile)
        // The status is pushed through the shared relay, so every subscriber of
        // RxBus.authenticationStatus receives it.
        RxBus.authenticationStatus.accept(authenticationStatus)
        (fragment.activity as AuthenticationLoginActivity)
                .setResult(30)
        (fragment.activity as AuthenticationLoginActivity)
                .finish()
    }
}
