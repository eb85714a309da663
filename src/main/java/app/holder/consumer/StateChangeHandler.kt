/*
 * Handles login status updates: a status object not already stored as the presenter's subscription
 * is saved there, then triggers onCreate when logged in or onPause when logged out.
 */
package app.holder.consumer

import app.auth.LoginStatus
import com.landerel.maf.ui.base.mvp.BasePresenter

class StateChangeHandler (val presenter: BasePresenter<*>) : (LoginStatus) -> Unit{
    override fun invoke(result: LoginStatus) {
        when {
            // An identity check, so delivering the same instance twice acts only once.
            presenter.subscription !== result && result.isUserLoggedIn == true -> {
                presenter.subscription = result
                presenter.onCreate()
            }
            presenter.subscription !== result && result.isUserLoggedIn == false -> {
                presenter.subscription = result
                presenter.onPause()
            }
        }
    }
}
