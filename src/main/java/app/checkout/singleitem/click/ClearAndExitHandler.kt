/*
 * Dialog callback that closes the dialog, removes the fragment's selected product through its view
 * model, then navigates back.
 */
package app.checkout.singleitem.click

import android.app.Dialog
import androidx.navigation.fragment.findNavController
import com.dranotix.malls.features.norlemex.presentation.checkout.singleitem.SingleItemCheckoutFragment

class ClearAndExitHandler(val fragment: SingleItemCheckoutFragment) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        fragment.viewModel.removeProduct(fragment.selectedProduct)
        fragment.findNavController().navigateUp()
    }
}
