/*
 * Shows each StoreProduct of the list passed in as a row from item_store_trends_product.
 * getDataCount gives the list size, and each ProductViewHolder fetches its product by position
 * when bound and fills the thumbnail, title and price.
 */
package app.store.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import com.belongi.citycenter.R
import com.bumptech.glide.Glide
import com.landerel.maf.data.network.schemas.product.StoreProduct

/**
 * The store's trends products (thumbnail, title, price) in the store details row.
 */
class TrendsProductAdapter(private val products: ArrayList<StoreProduct>) : BaseRecyclerAdapter<BaseViewHolder>() {

    override fun getDataCount(): Int = products.size

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store_trends_product, parent, false))

    inner class ProductViewHolder(itemView: android.view.View) : BaseViewHolder(itemView) {
        override fun bind(position: Int) {
            // Reads the list handed to the constructor at bind time, so a position past its
            // current size throws.
            val product = products[position]
            // The !! makes a layout without this id fail here with a NullPointerException.
            val image = itemView.findViewById<ImageView>(R.id.image)!!
            // Glide ties the request to this view, so a recycled row's earlier load is replaced by
            // this one.
            Glide.with(image).load(product.thumbnail).into(image)
            val title = itemView.findViewById<TextView>(R.id.title)!!
            title.text = product.title
            val price = itemView.findViewById<TextView>(R.id.price)!!
            price.text = product.price
        }
    }
}
