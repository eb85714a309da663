/*
 * Shows one data-bound row for each product in products. The root layout and the badge image both
 * report taps through triggerItemClick with the row's current adapter position, so a tap on either
 * counts as the same item click. A null products list shows no rows.
 */
package app.listing.clicks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.ItemProductRowBinding
import com.dranotix.calnedex.sdk.data.model.product.ProductData

class ProductListAdapter() : BaseListAdapter() {


  var products: List<ProductData>?

    init {
        // The list starts empty. It is nullable so that a caller can clear it to null, and
        // getItemCount then returns 0.
        products = mutableListOf();
    }


    inner class ProductViewHolder(itemBinding: ItemProductRowBinding) : BaseViewHolder<ItemProductRowBinding>(itemBinding) {
        init {
            itemBinding.rootLayout.setOnClickListener {
                triggerItemClick(adapterPosition)
            }

            // A badge tap reports the same item click as a tap on the rest of the row.
            itemBinding.badgeImage.setOnClickListener {
                triggerItemClick(adapterPosition)
            }


        }

    }


    override fun getItemCount(): Int {
        return products?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductRowBinding.inflate(inflater!!, parent, false)
        return ProductViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ProductViewHolder
        attachClickListener(viewHolder)
        // The product is looked up by its bind position in the current products list.
        viewHolder.binding.product = products?.get(position)


    }


}
