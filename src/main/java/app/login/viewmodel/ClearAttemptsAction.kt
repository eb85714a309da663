package app.login.viewmodel

import android.view.View
import io.reactivex.disposables.Disposable

/**
 * Action to show the progress on subscription.
 */
internal class ClearAttemptsAction(private val viewModel: LoginViewModel) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
        // Shows the progress when subscribing; the disposable goes unused.
        viewModel.progressVisibility.postValue(View.VISIBLE)
    }
}
