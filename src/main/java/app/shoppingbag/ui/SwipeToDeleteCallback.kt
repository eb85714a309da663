/*
 * Removes a bag row when it is swiped in any direction, passing true unlike the dialog removal's
 * false, then logs a swipe-delete analytics event.
 */
package app.shoppingbag.ui

import com.dranotix.malls.features.norlemex.presentation.shoppingbag.ShoppingBagFragment

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

class SwipeToDeleteCallback(private val fragment: ShoppingBagFragment, context: Context) : BaseSwipeToDeleteCallback(context) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        fragment.viewModel.removeItem(position, true)
        fragment.analyticsManager.logFirebaseEvent("sotf_bag_item_swipe_delete", null)
    }
}
