/*
 * Dialog action that dismisses the dialog, then finishes the activity hosting the checkout
 * fragment.
 */
package app.checkout.ui

import android.app.Dialog
import com.dranotix.malls.features.calnedex.presentation.checkout.CheckoutFragment

class FinishActivityHandler(private val fragment: CheckoutFragment) : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        it.dismiss()
        fragment.requireActivity().finish()
    }
}
