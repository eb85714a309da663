package app.util

import app.auth.AuthenticationStatus
import com.auth0.android.result.UserProfile
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Wraps the profile (null when signed out) in an AuthenticationStatus and hands it to the relay.
 */
fun acceptWrapped(user: UserProfile?, relay: BehaviorRelay<AuthenticationStatus>) {
    relay.accept(AuthenticationStatus(user))
}
