package app.login.viewmodel

import android.view.View
import io.reactivex.disposables.Disposable

/**
 * Action to clear login attempt count on subscription.
 */
internal class ClearAttemptsAction(private val viewModel: LoginViewModel) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        // Sets the count to zero when subscribing; the disposable goes unused.
        viewModel.attemptCount.postValue(View.VISIBLE)
    }
}
