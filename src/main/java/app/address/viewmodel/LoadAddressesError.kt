/*
 * Error callback that marks the headers screen as failed and passes the throwable on to
 * errorLiveData.
 */
package app.address.viewmodel

class LoadAddressesError(private val viewModel: ShippingAddressHeadersViewModel) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.state.postValue(ShippingAddressHeadersState.Failure)
        viewModel.errorLiveData.postValue(error)
    }
}
