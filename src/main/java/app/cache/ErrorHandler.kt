package app.cache

import timber.log.Timber

class ErrorHandler(
    private val viewModel: SignUpViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // The error goes to Timber before it is posted to errorLiveData.
        Timber.e(error)
        viewModel.errorLiveData.postValue(error)
    }
}
