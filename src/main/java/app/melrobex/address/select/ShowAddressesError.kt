/*
 * Error callback that marks the selection list as errored and passes the throwable on to
 * errorLiveData.
 */
package app.melrobex.address.select

class ShowAddressesError(private val viewModel: ShippingAddressListViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.status.postValue(ShippingAddressStatus.Error)
        viewModel.errorLiveData.postValue(error)
    }

}
