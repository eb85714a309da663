/*
 * Shows a fixed list of products as image cells, one cell per product. The base adapter takes its
 * size from getDataCount and its cells from createItemViewHolder. Each bound cell gets the product
 * at its position and a click listener built from this adapter and that holder.
 */
package app.store.detail2

import android.view.ViewGroup
import app.databinding.ItemEntertaimentImageBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.landerel.maf.data.usecases.stores.Product

class EntertainmentAdapter(private val products: List<Product>) : BaseRecyclerAdapter<BaseViewHolder>() {
    override fun getDataCount(): Int {
        return products.size
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return EntertainmentViewHolder(ItemEntertaimentImageBinding.inflate(inflater!!, parent, false))
    }

    inner class EntertainmentViewHolder(var itemBinding: ItemEntertaimentImageBinding) : BaseBindingViewHolder(itemBinding) {
        override fun bind(position: Int) {
            itemBinding.product = products[position]
            itemBinding.container.setOnClickListener(ItemClickListener(this@EntertainmentAdapter,this))
        }
    }
}
