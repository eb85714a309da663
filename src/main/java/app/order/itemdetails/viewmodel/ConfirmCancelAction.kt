/*
 * Dialog callback that asks the fragment's view model to cancel all orders and then closes the
 * dialog.
 */
package app.order.itemdetails.viewmodel

import android.app.Dialog
import com.dranotix.malls.features.calnedex.presentation.order.orderdetails.OrderDetailsFragment

class ConfirmCancelAction(val fragment: OrderDetailsFragment) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        fragment.viewModel.cancelAllOrders()
        dialog.dismiss()
    }
}
