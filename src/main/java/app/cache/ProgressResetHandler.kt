package app.cache

import io.reactivex.disposables.Disposable

class ProgressResetHandler(
    private val viewModel: SignUpViewModel
) : Function1<Disposable, Unit> {
    /**
     * The argument is ignored, and 0 is posted on every call.
     */
    override fun invoke(it: Disposable) = viewModel.progressEvent.postValue(0)
}
