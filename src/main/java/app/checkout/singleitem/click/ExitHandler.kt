/*
 * Dialog callback that closes the dialog and navigates back from the fragment.
 */
package app.checkout.singleitem.click

import android.app.Dialog
import androidx.navigation.fragment.findNavController
import com.dranotix.malls.features.norlemex.presentation.checkout.singleitem.SingleItemCheckoutFragment

class ExitHandler(val fragment: SingleItemCheckoutFragment) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        fragment.findNavController().navigateUp()
    }
}
