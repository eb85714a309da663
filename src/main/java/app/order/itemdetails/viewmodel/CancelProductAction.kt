/*
 * Handles a fragment result carrying an OrderProduct under "orderProduct" and asks the server to
 * cancel that one item. It posts the loading state first. Then, only if the loaded order details
 * have an order UUID, it sends the cancel request on the IO scheduler and handles the reply on the
 * main thread. Success goes to ResetAndRetryAction with that UUID, and failure goes to
 * CancelAllErrorHandler. The subscription is added to the view model's disposables.
 */
package app.order.itemdetails.viewmodel

import android.os.Bundle
import app.states.AddressUiState
import com.dranotix.core.mapNetworkErrors
import com.dranotix.malls.features.calnedex.presentation.order.orderdetails.OrderDetailsFragment
import com.dranotix.calnedex.sdk.data.model.order.OrderProduct
import com.dranotix.calnedex.sdk.data.request.ItemIdRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import smbu.client.CalneDexWorker
import smbu.client.SdkHolder

class CancelProductAction(val fragment: OrderDetailsFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val orderProduct = bundle["orderProduct"] as OrderProduct

        val viewModel = fragment.viewModel
        val itemId = orderProduct.id!!

        viewModel.uiState.postValue(AddressUiState.LoadingState)
        viewModel.orderDetails.value?.order?.data?.orderUuid?.apply {
            // The single item id is wrapped in a list because the request type takes a list of
            // ids.
            val itemIdRequest = ItemIdRequest(listOf(itemId))
            CalneDexWorker.ensureInitialized()
            val api = SdkHolder.moduleContainer.productUseCase.apiRepository.apiService
            viewModel.disposables.add(
                api
                    .cancelOrderItems(this, itemIdRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .mapNetworkErrors()
                    .subscribe(
                        ResetAndRetryAction(viewModel, this),
                        CancelAllErrorHandler(viewModel)
                    )
            )
        }
    }
}
