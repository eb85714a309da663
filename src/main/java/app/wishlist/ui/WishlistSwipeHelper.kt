package app.wishlist.ui

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.dranotix.malls.features.calnedex.helper.SwipeHelper
import com.dranotix.malls.features.calnedex.helper.SwipeHelper.SwipeOptions
import com.dranotix.malls.features.calnedex.presentation.wishlist.mywishlist.WishListFragment

/** A swiped wishlist row asks to remove its product (the confirmation dialog); the row is drawn back in place. */
class WishlistSwipeHelper(direction: Int, val fragment: WishListFragment, val adapter: WishListAdapter, context: Context, swipeOptions: SwipeOptions) : SwipeHelper(context, direction, swipeOptions) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        adapter.peek(position)?.let { fragment.viewModel.productPositionEvent.value = Pair(it, position) }
        adapter.notifyItemChanged(position)
    }
}
