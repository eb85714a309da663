/*
 * Shows the cart as a RecyclerView list that mixes store header rows and product rows, both read
 * from viewModel.cartRows. getItemViewType tags each row 0 for a CartStore and 1 for anything
 * else. onCreateViewHolder inflates the matching data-binding layout from that tag.
 * onBindViewHolder fills the holder and sets the item view's tag to a SwipeHelper.SwipeType. Every
 * call reads through the view model, so each row shows cartRows as it stands at bind time.
 */
package app.cart.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.CartItemDetailBinding
import app.ui.binding.TitleSubtitleBinding5
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.helper.SwipeHelper
import com.dranotix.calnedex.sdk.data.model.cart.CartItem
import com.dranotix.calnedex.sdk.data.model.cart.CartStore

class CartAdapter(val viewModel: CartViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * A null cartRows gives an empty list rather than failing.
     */
    override fun getItemCount() = viewModel.cartRows?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        // The 0 and 1 returned here must match onCreateViewHolder, where 0 inflates the store
        // layout and every other value inflates the item layout.
        return if (viewModel.cartRows?.get(position) is CartStore)
            0
        else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (viewModel.cartRows?.get(position) is CartStore) {
            holder as StoreViewHolder
            val item = viewModel.getCartRow(position) as CartStore
            holder.binding.setTitle(item.name)
            holder.binding.setSubtitle(item.count.toString())
            holder.binding.executePendingBindings()
            holder.binding.titleText.setOnClickListener(CartItemClickListener(viewModel, item))
            // Store headers get the DISABLED swipe type, and every branch writes the tag, so a
            // recycled view never keeps a product row's value.
            holder.itemView.tag = SwipeHelper.SwipeType.DISABLED
        } else if (viewModel.cartRows?.get(position) is CartItem) {
            holder as ItemViewHolder
            val item = viewModel.getCartRow(position) as CartItem
            holder.binding.setCartItem(item)
            holder.binding.setProductModel(viewModel)
            holder.binding.setQuantity(position)
            // Both branches rebuild the constraints from the container's current state on each
            // bind, because a recycled view would otherwise keep the previous row's anchoring.
            // Only inStock == false moves the error text and icon below the wishlist link; true
            // and null both anchor them below the quantity layout.
            val set = ConstraintSet()
            set.clone(holder.binding.container)
            if (item.inStock == false) {
                set.connect(R.id.textErrors, ConstraintSet.TOP, R.id.textMoveToWishlist, ConstraintSet.BOTTOM)
                set.connect(R.id.imageError, ConstraintSet.TOP, R.id.textMoveToWishlist, ConstraintSet.BOTTOM)
            } else {
                set.connect(R.id.textErrors, ConstraintSet.TOP, R.id.layoutQuantity, ConstraintSet.BOTTOM)
                set.connect(R.id.imageError, ConstraintSet.TOP, R.id.layoutQuantity, ConstraintSet.BOTTOM)
            }
            set.applyTo(holder.binding.container)

            // Pushes the new binding values onto the views now rather than on the next frame.
            holder.binding.executePendingBindings()

            // inWishlist == false enables swiping; true and null both take the else branch.
            if ((viewModel.cartRows?.get(position) as CartItem).inWishlist == false) {
                holder.itemView.tag = SwipeHelper.SwipeType.ENABLED
            } else {
                holder.itemView.tag = SwipeHelper.SwipeType.DISABLE_WISHLIST
                holder.itemView.tag = SwipeHelper.SwipeType.ENABLE_DELETE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_cart,
                    parent,
                    false
                ) as TitleSubtitleBinding5
                StoreViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_cart_items,
                    parent,
                    false
                ) as CartItemDetailBinding
                ItemViewHolder(binding)
            }
        }
    }

    inner class StoreViewHolder(binding: TitleSubtitleBinding5) : BaseViewHolder<TitleSubtitleBinding5>(binding)

    inner class ItemViewHolder(binding: CartItemDetailBinding) : BaseViewHolder<CartItemDetailBinding>(binding)

}
