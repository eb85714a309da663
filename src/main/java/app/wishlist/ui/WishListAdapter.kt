/*
 * Paged RecyclerView adapter for the wishlist. Each bind puts the ProductData, its position and
 * the action listener into a data-bound card, and ProductDiff decides which rows change between
 * data updates.
 */
package app.wishlist.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BasePagingAdapter
import app.ui.binding.ProductCardBinding2
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.product.ProductData

/** The wishlist's product cards (item_wish_list); a card's heart reports its product to listener, a tap on the card to the item click listener. */
class WishListAdapter : BasePagingAdapter<ProductData, WishListAdapter.ViewHolder>(ProductDiff) {

    /**
     * It is read on every bind, so setting it after cards are bound only reaches cards that are
     * bound later.
     */
    var listener: OnProductActionListener? = null

    interface OnProductActionListener {
        fun onProductAction(product: ProductData, position: Int)
    }

    class ViewHolder(val binding: ProductCardBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_wish_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.setProduct(getItem(position))
        holder.binding.setPosition(position)
        holder.binding.setVariant(listener)
        /**
         * Applies the bindings now rather than on the next frame, so a recycled card does not
         * briefly show the previous product.
         */
        holder.binding.executePendingBindings()
        super.onBindViewHolder(holder, position)
    }

    object ProductDiff : DiffUtil.ItemCallback<ProductData>() {
        /**
         * Identity is the product id, so a changed product keeps its row and only rebinds;
         * contents are compared with equals.
         */
        override fun areItemsTheSame(oldItem: ProductData, newItem: ProductData) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: ProductData, newItem: ProductData) = oldItem == newItem
    }
}
