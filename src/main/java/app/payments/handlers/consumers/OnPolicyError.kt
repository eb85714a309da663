/*
 * Posts any store policy loading failure to the view model's errorLiveData.
 */
package app.payments.handlers.consumers

class OnPolicyError(private val viewModel: ReturnPolicyViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.errorLiveData.postValue(error)
    }
}
