/*
 * Handles a swipe on a checkout row. If a product sits at the swiped position, it builds a
 * snackbar showing that product and an undo action. It then removes the product through the view
 * model and logs an analytics event. Undo is not handled here: the snackbar carries an
 * UndoRemoveCallback that acts on the view model when the snackbar is dismissed through its
 * action.
 */
package app.checkout.click

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.snackbar.SnackBarManager
import app.snackbar.SnackbarActionListener
import com.belongi.citycenter.R
import com.dranotix.malls.features.norlemex.presentation.checkout.AllProductsCheckoutFragment

/**
 * Removes the swiped product from the checkout list and shows a snackbar
 * that lets the user undo the removal.
 */
class CheckoutSwipeCallback(
    private val fragment: AllProductsCheckoutFragment,
    context: Context
) : SwipeToRemoveCallback(context) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // May be RecyclerView.NO_POSITION (-1); getProductAt then returns null and no snackbar is
        // shown.
        val position = viewHolder.adapterPosition

        fragment.run {
            viewModel.getProductAt(position)?.let { item ->
                val snackBar = SnackBarManager.make(viewBinding.container, 5000)
                snackBar.setActionText(getString(R.string.sotf_shoppingBag_item_removed))
                val name = item.name
                SnackBarManager.sbView?.binding?.setDescription(name)
                snackBar.setMessage(item.mainImage)
                val undoText = getString(R.string.sotf_shoppingBag_undo)
                // the restore itself happens in UndoRemoveCallback when the action dismisses the snackbar
                val undoListener: () -> Unit = {}
                SnackBarManager.sbView?.let { view ->
                    val actionListener = SnackbarActionListener(undoListener, snackBar)
                    view.binding?.setActionText(undoText)
                    view.clickListener = actionListener
                }
                snackBar.addCallback(UndoRemoveCallback(fragment, position)).show()
            }
            // Runs after the snackbar is set up; it records pendingProduct, which the undo
            // callback reads later when the snackbar is dismissed.
            viewModel.removeProduct(viewModel.products.value?.getOrNull(position))
            analyticsManager.logFirebaseEvent("sotf_checkout_swipe_remove", null)
        }
    }
}
