/*
 * Empties the bag once the user confirms, then recomputes the count and total, posts BagCleared
 * and closes the dialog.
 */
package app.shoppingbag.ui

import com.dranotix.malls.features.norlemex.presentation.shoppingbag.ShoppingBagFragment

import android.app.Dialog

class ClearBagConfirmListener(private val fragment: ShoppingBagFragment) : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        with(fragment.viewModel) {
            // A null list skips the clearing, but the count, total and event steps still run.
            repository.items.value?.clear()
            repository.updateCount()
            repository.updateTotal()
            events.postValue(ShoppingBagEvent.BagCleared())
            dialog.dismiss()
        }
    }
}
