/*
 * Receives the payment result for the current order and routes it into the checkout view model.
 * Successes and "700" errors go to order status handling, and other errors raise a payment-failed
 * event. Progress is hidden first on every path.
 */
package app.checkout.ui

import com.dranotix.malls.features.calnedex.data.model.CartBadge
import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment
import com.dranotix.calnedex.sdk.data.model.order.OrderStatusId
import com.quaritro.mafpay.data.exception.MafPayError
import com.quaritro.mafpay.network.Callback

class PaymentCallback(private val fragment: CheckoutFragment) : Callback<HashMap<String, String>> {

    override fun onSuccess(result: HashMap<String, String>?) {
        // A response code containing "700" leaves the order status unset,
        // anything else marks the order as placed
        val response = result
        fragment.hideProgress()
        val viewModel = fragment.viewModel
        // Matching uses contains, so any code holding "700", such as "17005", takes the
        // null-status branch. A null map or a missing key counts as placed.
        if (response != null && response.containsKey("responseCode") && (response["responseCode"] as String?)?.contains(
                "700"
            ) == true
        ) {
            viewModel.handleOrderStatus(viewModel.order, null)
        } else {
            viewModel.handleOrderStatus(viewModel.order, OrderStatusId.ORDER_PLACED)
        }
    }

    override fun onError(error: MafPayError?) {
        fragment.hideProgress()
        val viewModel = fragment.viewModel
        // The cart badge is cleared on every error before the branch, including the "700" case.
        CartBadge.count = 0
        if (error?.errorCode?.contains("700") == true) {
            viewModel.handleOrderStatus(viewModel.order, null)
        } else {
            // A null error yields a failure event with a null message.
            viewModel.paymentEvent.value =
                CheckoutEvent.ShowPaymentFailed(error?.errorMessage)
        }
    }
}
