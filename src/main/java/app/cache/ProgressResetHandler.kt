package app.cache

import android.view.View
import io.reactivex.disposables.Disposable

class ProgressResetHandler(
    private val viewModel: SignUpViewModel
) : Function1<Disposable, Unit> {
    /**
     * The argument is ignored, and View.VISIBLE is posted on every call.
     */
    override fun invoke(it: Disposable) = viewModel.progressEvent.postValue(View.VISIBLE)
}
