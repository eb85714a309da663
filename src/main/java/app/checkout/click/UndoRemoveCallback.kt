/*
 * Undoes a checkout removal when the snackbar is dismissed through its action. The view model's
 * pendingProduct is appended to the list and added back to the shared bag, and an ItemRestored
 * event is posted. Any other kind of dismissal leaves the removal in place.
 */
package app.checkout.click

import app.snackbar.SnackBarManager
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dranotix.malls.features.norlemex.presentation.checkout.AllProductsCheckoutFragment

class UndoRemoveCallback(
    private val fragment: AllProductsCheckoutFragment,
    private val position: Int
) : BaseTransientBottomBar.BaseCallback<SnackBarManager>() {

    override fun onDismissed(transientBottomBar: SnackBarManager?, event: Int) {
        super.onDismissed(transientBottomBar, event)

        if (event == DISMISS_EVENT_ACTION) {
            System.out.print("Snackbar *********** DISMISS_EVENT_ACTION")
            fragment.viewModel.run {
                // -1 is RecyclerView.NO_POSITION; the product is appended at the end of the list,
                // not reinserted at position.
                if (position != -1) {
                    pendingProduct?.let {
                        products.value?.add(it)
                        // put the product back into the shopping bag
                        bag.addProduct(it)
                        events.postValue(CheckoutEvent.ItemRestored())
                        quantity.value = quantity.value?.plus(-1)
                    }
                }
            }
        } else {
            // nothing to do, product delete is expected
            System.out.print("Snackbar *********** DISMISS WITHOUT ACTION")
        }
    }

}
