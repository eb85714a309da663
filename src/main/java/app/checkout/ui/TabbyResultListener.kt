/*
 * Handles the result returned from the Tabby flow. It pops the Tabby screen off the back stack,
 * then turns a success or error status into a checkout event, either the order summary or a
 * payment failure. Any other status only pops the screen.
 */
package app.checkout.ui

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.checkout.navigation.tabby.TabbyResultStatus
import com.dranotix.malls.features.calnedex.data.model.CartBadge
import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment
import com.dranotix.malls.features.calnedex.presentation.checkout.tabby.TabbyDetails
import com.dranotix.calnedex.sdk.data.model.order.OrderStatusId
import com.quaritro.mafpay.data.exception.MafPayError

class TabbyResultListener(private val fragment: CheckoutFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        // A bundle without TABBY_RESULT is ignored entirely, and the back stack is left as it is.
        if (bundle["TABBY_RESULT"] != null) {
            // Inside the callback - Handle payment result
            val tabbryDetails = bundle["TABBY_RESULT"] as? TabbyDetails
            fragment.findNavController().popBackStack()
            when (tabbryDetails?.status) {
                TabbyResultStatus.SUCCESS -> {
                    val viewModel = fragment.viewModel
                    // On success the cart badge is reset and the summary is shown with the order's
                    // current status. With no order, no event is sent.
                    CartBadge.count = 0
                    val statusId: OrderStatusId? = viewModel.order?.data?.status
                    viewModel.order?.let {
                        viewModel.paymentEvent.value = CheckoutEvent.ShowOrderSummary(it, statusId)
                    }
                }
                TabbyResultStatus.ERROR -> {
                    val viewModel = fragment.viewModel
                    // Error details that are not a MafPayError give a failure event with a null
                    // message.
                    val details = tabbryDetails?.details as? MafPayError
                    CartBadge.count = 0
                    viewModel.paymentEvent.value =
                        CheckoutEvent.ShowPaymentFailed(details?.errorMessage)
                }
                else -> Unit
            }
        }
    }
}
