package app.store.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.belongi.citycenter.R
import com.bumptech.glide.Glide

/**
 * Logos of similar brands. Items of type 1 are the "more brands" tile; every other item is a brand
 * whose id goes to onBrandClicked.
 */
class SimilarBrandsAdapter(
    private val brands: ArrayList<out SimilarBrandItem>,
    private val onBrandClicked: (String) -> Unit,
    private val onMoreBrandClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = brands.size

    override fun getItemViewType(position: Int): Int = brands[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == 1) R.layout.item_store_similar_brand_more else R.layout.item_store_similar_brand
        return BrandViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val brand = brands[position]
        if (brand.type == 1) {
            holder.itemView.setOnClickListener { onMoreBrandClicked() }
        } else {
            val image = holder.itemView.findViewById<ImageView>(R.id.image)!!
            Glide.with(image).load(brand.image).into(image)
            holder.itemView.setOnClickListener { onBrandClicked(brand.id) }
        }
    }

    /**
     * One cell of the similar brands row; type 1 marks the "more brands" tile.
     */
    interface SimilarBrandItem {
        val id: String
        val image: String?
        val type: Int
    }

    private class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
