package app.cache

class ErrorHandler(
    private val viewModel: SignUpViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        // The error goes to v.a.a.c before it is posted to errorLiveData.
        v.a.a.c(error)
        viewModel.errorLiveData.postValue(error)
    }
}
