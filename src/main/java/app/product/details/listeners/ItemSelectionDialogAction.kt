/*
 * Dialog callback that ignores its text, asks the fragment's view model for a notify request for
 * the key given at construction, then closes the dialog.
 */
package app.product.details.listeners

import android.app.Dialog
import com.dranotix.malls.features.calnedex.presentation.products.details.new_details.SMBUProductDetailsFragmentNew

class ItemSelectionDialogAction(private val fragment: SMBUProductDetailsFragmentNew,
                                private val selectedKey:String?
):(Dialog, String) -> Unit {
    override fun invoke(dialog: Dialog, text: String) {
        fragment.viewModel.createNotifyRequest(selectedKey)
        dialog.dismiss()
    }
}
