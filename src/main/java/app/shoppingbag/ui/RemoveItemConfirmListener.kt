/*
 * Removes the bag item at the captured position once the user confirms, then closes the dialog. It
 * passes false, while swipe removal passes true.
 */
package app.shoppingbag.ui

import com.dranotix.malls.features.norlemex.presentation.shoppingbag.ShoppingBagFragment

import android.app.Dialog

class RemoveItemConfirmListener(private val fragment: ShoppingBagFragment, private val position: Int) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        fragment.viewModel.removeItem(position, false)
        dialog.dismiss()
    }
}
