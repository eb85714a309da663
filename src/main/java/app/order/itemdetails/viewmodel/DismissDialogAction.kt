/*
 * Dialog callback that only closes the dialog it is given.
 */
package app.order.itemdetails.viewmodel

import android.app.Dialog

object DismissDialogAction : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}
