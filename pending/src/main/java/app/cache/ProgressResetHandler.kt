package app.cache

import l.a.a0.c_2

class ProgressResetHandler(
    private val viewModel: SignUpViewModel
) : Function1<c_2, Unit> {
    /**
     * The argument is ignored, and 0 is posted on every call.
     */
    override fun invoke(it: c_2) = viewModel.progressEvent.postValue(0)
}
