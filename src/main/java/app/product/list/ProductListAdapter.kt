/*
 * Shows paged ProductData rows through the base paging adapter, matching items by id and detecting
 * content changes by ProductData equality. Each row is inflated from item_product_full with data
 * binding; binding sets the product, flushes pending bindings and attaches a badge-image click
 * listener built from this adapter and the holder.
 */
package app.product.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BasePagingAdapter
import app.ui.base.adapter.BaseViewHolder
import androidx.databinding.DataBindingUtil
import app.ui.binding.ProductItemBinding as ItemProductFullBinding
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.product.ProductData

class ProductListAdapter :
        BasePagingAdapter<ProductData, ProductListAdapter.ProductViewHolder>(itemDiffCallback) {
    companion object {
        private val itemDiffCallback: DiffUtil.ItemCallback<ProductData> = object : DiffUtil.ItemCallback<ProductData>() {
            override fun areItemsTheSame(oldItem: ProductData, newItem: ProductData) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: ProductData, newItem: ProductData) = oldItem == newItem
        }
    }

    /**
     * The stored item is changed in place rather than replaced, so notifyItemChanged is what makes
     * the row rebind. A null data clears inWishlist, and a position with no loaded item changes
     * nothing but is still rebound.
     */
    fun updateWishlist(data: ProductData?, position: Int) {
        getItem(position)?.inWishlist = data?.inWishlist
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        with(holder as ProductViewHolder) {
            getItem(position)?.let {
                binding.setProduct(it)
                binding.executePendingBindings()
            }
            binding.badgeImage.setOnClickListener(ProductsListItemClickListener(this@ProductListAdapter, this))
            super.onBindViewHolder(this, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(
                binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_product_full, parent, false)
        )
    }

    inner class ProductViewHolder(binding: ItemProductFullBinding) : BaseViewHolder<ItemProductFullBinding>(binding)
}
