/*
 * Dialog action that closes the dialog and then starts payment again through the checkout
 * fragment's view model.
 */
package app.checkout.ui

import android.app.Dialog
import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment

class DismissAndResetHandler(private val fragment: CheckoutFragment) : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        it.dismiss()
        fragment.viewModel.startPayment()
    }
}
