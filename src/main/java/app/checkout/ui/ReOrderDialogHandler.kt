/*
 * Dialog action that dismisses the dialog and, only when the current order has a UUID, posts a
 * loading status and requests a reorder.
 */
package app.checkout.ui

import android.app.Dialog
import app.states.AddressUiState
import com.dranotix.core.mapNetworkErrors
import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import smbu.client.CalneDexWorker

class ReOrderDialogHandler(private val fragment: CheckoutFragment) : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        it.dismiss()
        val viewModel = fragment.viewModel
        viewModel.order?.data?.orderUuid?.let {
            viewModel.orderStatus.postValue(AddressUiState.LoadingState)
            // The call runs on the IO scheduler and delivers on the main thread. Success goes to
            // CheckoutResetAction and failures go to LoadErrorHandler. The subscription joins the
            // view model's disposables, so it is disposed along with them.
            CalneDexWorker.reOrder(viewModel.order!!.data!!.orderUuid!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .mapNetworkErrors()
                .subscribe(
                    CheckoutResetAction(viewModel),
                    CheckoutFailureConsumer(LoadErrorHandler(viewModel))
                ).addTo(viewModel.disposables)
        }
    }
}
