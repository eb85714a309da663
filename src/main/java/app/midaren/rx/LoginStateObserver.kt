/*
 * Maps each LoginStatus to the presenter's onLoggedIn or onLoggedOut hook. A null isUserLoggedIn
 * calls neither.
 */
package app.midaren.rx

import app.auth.LoginStatus
import io.reactivex.functions.Consumer

class LoginStateObserver(private val presenter: BasePresenter2<*>) : Consumer<LoginStatus> {
    override fun accept(t: LoginStatus) = when (t.isUserLoggedIn) {
        true -> presenter.onLoggedIn()
        false -> presenter.onLoggedOut()
        null -> {}
    }
}
