package app.login.viewmodel

import android.view.View
import io.reactivex.disposables.Disposable

/**
 * Action to show the progress on subscription.
 */
internal class ResetAttemptsAction(private val viewModel: LoginViewModel) : (Disposable) -> Unit {
    /**
     * The disposable is ignored; postValue is safe off the main thread.
     */
    override fun invoke(p1: Disposable) {
        viewModel.progressVisibility.postValue(View.VISIBLE)
    }
}
