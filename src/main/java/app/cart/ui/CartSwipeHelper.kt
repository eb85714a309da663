/*
 * Turns swipes on cart rows into view-model actions. A START swipe deletes the row at the holder's
 * adapter position, and an END swipe moves that row to the wishlist. Any other direction does
 * neither.
 */
package app.cart.ui

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.malls.features.calnedex.helper.SwipeHelper
import com.dranotix.malls.features.calnedex.helper.SwipeHelper.SwipeOptions
import com.dranotix.malls.features.calnedex.presentation.cart.CartFragment

class CartSwipeHelper(buttonWidth: Int, val fragment: CartFragment, val adapter: CartAdapter, context: Context, swipeOptions: SwipeOptions) : SwipeHelper(context, buttonWidth, swipeOptions) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        when (direction) {
            ItemTouchHelper.START -> {
                fragment.viewModel.deleteCartItem(position)
            }
            ItemTouchHelper.END -> {
                fragment.viewModel.moveToWishlist(position)
            }
        }
        // This runs for every direction, so the swiped row is rebound from the adapter's current
        // data.
        adapter.notifyItemChanged(position)
    }
}
