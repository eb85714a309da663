/*
 * Forwards each Boolean result to successEvent, printing and swallowing any exception thrown while
 * posting.
 */
package app.cache

class SuccessResultHandler(
    private val viewModel: SignUpViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        try {
            viewModel.successEvent.postValue(result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
