/*
 * Shows up to pageSize products as summary rows. Each ProductData is bound into an
 * item_new_in_product_row layout, and row and badge clicks are wired to listeners that receive the
 * adapter and the holder.
 */
package app.listing.taps

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.ProductSummaryBinding2
import com.belongi.citycenter.R
import com.dranotix.calnedex.sdk.data.model.product.ProductData

class NewInProductAdapter : BaseListAdapter() {
    var products: List<ProductData>? = ArrayList()
    val pageSize = 12

    // Shows at most pageSize items.
    override fun getItemCount(): Int {
        // products must not be null here because its size is forced with !!; 20 products give 12
        // rows, and 5 give 5.
        return if (products?.size!! <= pageSize) products?.size ?: 0 else pageSize
    }

    inner class NewInProductViewHolder(itemBinding: ProductSummaryBinding2) :
        BaseViewHolder<ProductSummaryBinding2>(itemBinding) {
        init {
            // Both listeners receive this adapter and this holder, and they are attached once when
            // the holder is created, not on each bind.
            itemBinding.rootLayout.setOnClickListener(ProductRowClickListener(this@NewInProductAdapter, this))
            itemBinding.badgeImage.setOnClickListener(BadgeClickListener(this@NewInProductAdapter, this))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val productViewHolder = holder as NewInProductViewHolder
        // attachClickListener runs again on every bind, before the product is set.
        attachClickListener(productViewHolder)
        // position stays below the capped item count, so only the first pageSize products are ever
        // bound.
        productViewHolder.binding.product = products?.get(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // inflater comes from BaseListAdapter and is forced with !!, so it must be set before the
        // first holder is created.
        val basketItemBinding = DataBindingUtil.inflate<ProductSummaryBinding2>(
            inflater!!, R.layout.item_new_in_product_row, parent, false
        )
        return NewInProductViewHolder(basketItemBinding)
    }
}
