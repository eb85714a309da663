/*
 * Dialog confirm callback that passes the entered email to the view model's createNotifyRequest,
 * then dismisses the dialog.
 */
package app.product.details.listeners

import android.app.Dialog
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew

class DialogConfirmAction(private val fragment: SMBUProductDetailsFragmentNew) : (Dialog, String?) -> Unit {
    override fun invoke(dialog: Dialog, email: String?) {
        // A null email is sent as an empty string.
        fragment.viewModel.createNotifyRequest(email ?: "")
        dialog.dismiss()
    }
}
