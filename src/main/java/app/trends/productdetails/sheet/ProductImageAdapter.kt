/*
 * Shows a product's image URLs as a horizontally laid-out list of data-bound image cells. The
 * adapter owns a fixed list, and each view holder reads it both to size itself and to bind its
 * URL.
 */
package app.trends.productdetails.sheet

import android.view.ViewGroup
import app.databinding.ImageBindingBase
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import app.ui.util.dpToPx

class ProductImageAdapter(datasource: ArrayList<String>) : BaseRecyclerAdapter<BaseViewHolder>() {

    /**
     * The caller's list is kept as is, so the single-item check in the holder reflects its size
     * when each holder is built.
     */
    private val items = datasource

    override fun getDataCount(): Int = items.size

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        ProductImageViewHolder(ImageBindingBase.inflate(inflater!!, parent, false))

    inner class ProductImageViewHolder(val binding: ImageBindingBase) : BaseBindingViewHolder(binding) {

        init {
            // A single image is centered horizontally
            if (items.size == 1) {
                val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
                val screenSize = itemView.context?.resources?.displayMetrics?.widthPixels ?: 0
                val targetSize = 220.dpToPx(itemView.context)
                val margin = (((screenSize - targetSize) / 2) - 40.dpToPx(itemView.context))
                params.setMarginStart(margin.toInt())
                itemView.requestLayout()

            }
        }

        override fun bind(position: Int) {
            (binding as ImageBindingBase).setImageUrl(items[position])
            // Flushes the binding now so the new URL is applied before the recycled cell is drawn.
            binding?.executePendingBindings()
        }

    }

}
