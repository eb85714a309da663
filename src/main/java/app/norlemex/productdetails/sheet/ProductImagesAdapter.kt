/*
 * Binds a list of image URLs into a RecyclerView, one item_product_details_image per entry.
 * Context and inflater are captured when the adapter is attached, which must happen before any
 * view holder is created, or the inflater!! fails. Each holder sets its imageUrl binding on bind.
 */
package app.norlemex.productdetails.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.binding.ViewBindingAdaptersKt
import app.norlemex.binding.ImageUrlBinding
import com.belongi.citycenter.R

class ProductImagesAdapter(
    private val images: ArrayList<String>
) : RecyclerView.Adapter<ProductImagesAdapter.ImageViewHolder>() {

    private var inflater : LayoutInflater? = null
    private var context : Context? = null


    override fun getItemCount(): Int {
        return images.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
        inflater = LayoutInflater.from(context)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.binding.imageUrl = images[holder.adapterPosition]
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding: ImageUrlBinding = DataBindingUtil.inflate(inflater!!, R.layout.item_product_details_image, parent, false)
        return ImageViewHolder(binding)
    }


    inner class ImageViewHolder(
        val binding: ImageUrlBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // A single image is centered horizontally on screen
            if (images.size == 1 ) {
                // A lone image gets marginStart = (screenWidth - imageWidth) / 2 - 32dp. For
                // example, a 1080 px screen with dpToPx results of 660 and 96 gives 210 - 96 =
                // 114. A null context makes screenWidth 0. The image count is checked only when
                // the holder is created.
                val params: ViewGroup.MarginLayoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                val screenWidth = context?.resources?.displayMetrics?.widthPixels ?: 0
                val imageWidth = ViewBindingAdaptersKt.dpToPx(220, context)
                val start = (screenWidth-imageWidth)/2
                val imageMargin = ViewBindingAdaptersKt.dpToPx(32, context)
                params.marginStart = (start - imageMargin).toInt()
                itemView.requestLayout()
            }
        }
    }


}
