package app.address.edit

import android.app.Dialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dranotix.malls.features.calnedex.presentation.addresses.addeditaddress.AddEditAddressFragment

class RemoveAddressConfirmAction(private val fragment: AddEditAddressFragment) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // In the guest flow no repository call is made; the result key differs for billing and
        // non-billing addresses.
        if (fragment.getArgs().isGuestFlow) {
            fragment.setFragmentResult(
                if (fragment.getArgs().isShowingBillingAddress) "LOCAL_GUEST_DELETE_BILLING_ADDRESS_FRAGMENT"
                else "LOCAL_GUEST_DELETE_ADDRESS_FRAGMENT",
                bundleOf()
            )
            dialog.dismiss()
            // The dialog is dismissed before popping the back stack, so it never outlives the
            // screen.
            fragment.findNavController().popBackStack()
        } else {
            // Loading is posted before the request; on failure the state returns to Idle and the
            // error is posted. A null address is sent as id 0.
            fragment.viewModel.disposableRemoveButton(fragment.address)
           // The dialog closes right after subscribing, without waiting for the removal to finish.
           dialog.dismiss()
        }
    }
}
