/*
 * Sends each error from the product details screen to one of three outcomes: the general server
 * error dialog, an alert dialog for one specific error code, or the fragment's own
 * handleThrowable. It checks the view model's productDetails and productOptions values to decide
 * whether the page has already loaded.
 */
package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import app.product.details.listeners.*
import com.belongi.citycenter.R
import com.dranotix.core.data.models.CalneDexError
import error.types.SmbuErrorType
import app.dialog.showGeneralErrorDialog as showServerError
import app.maf.core.showAlertDialog
import app.product.details.listeners.SecondDismissClickListener

internal class ErrorHandler(
    private val receiver: SMBUProductDetailsFragmentNew
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // The server error screen is shown only for a SERVER_ERROR CalneDexError while product
        // details or options are still missing; everything else is handled below.
        if (receiver.viewModel.productDetails.value != null && receiver.viewModel.productOptions.value != null || throwable !is CalneDexError || throwable.errorType != SmbuErrorType.SERVER_ERROR) {
            if (throwable is CalneDexError) {
                // The code 422EI0040 shows the server's errorMessage in an alert titled with the
                // notify-me request-received string and a close button, rather than passing the
                // error to handleThrowable.
                if (throwable.code == "422EI0040") {
                    val message = throwable.errorMessage
                    receiver.requireActivity().showAlertDialog(
                        receiver.getString(R.string.calnedex_notify_me_notification_request_received),
                        message, receiver.getString(R.string.close), SecondDismissClickListener.INSTANCE
                    )
                } else {
                    receiver.handleThrowable(throwable)
                }
            } else {
                receiver.handleThrowable(throwable)
            }
        } else {
            receiver.requireActivity().showServerError()
        }
    }
}
