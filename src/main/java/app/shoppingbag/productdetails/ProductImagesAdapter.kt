/*
 * Shows the sheet's product image URLs, reading the view model's images value each time it counts
 * or binds a row. When there is only one image, its row is centred horizontally by a start margin
 * set when its holder is created.
 */
package app.shoppingbag.productdetails

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.binding.ViewBindingAdaptersKt
import app.norlemex.binding.ImageUrlBinding
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder

class ProductImagesAdapter(private val viewModel: ProductDetailsViewModel) : BaseListAdapter() {

    override fun getItemCount(): Int {
        // Zero while images has never been set.
        return viewModel.images.value?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(ImageUrlBinding.inflate(inflater!!, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        (holder as ImageViewHolder).apply {
            attachClickListener(holder)
            binding.imageUrl = viewModel.images.value?.get(position)
            // Applies the new URL now rather than on the next frame, so a recycled row does not
            // briefly show its previous image.
            binding.executePendingBindings()
        }
    }

    inner class ImageViewHolder(binding: ImageUrlBinding) : BaseViewHolder<ImageUrlBinding>(binding) {

        init {
            // itemCount is the enclosing adapter's count at holder creation; e.g. 1080 px wide, if
            // dpToPx gives 660 for 220 dp and 96 for 32 dp: (1080 - 660) / 2 - 96 = 114 px start
            // margin.
            if (itemCount == 1) {
                with (itemView.layoutParams as ViewGroup.MarginLayoutParams) {
                    val screenWidth = context?.resources?.displayMetrics?.widthPixels ?: 0
                    marginStart = (((screenWidth - ViewBindingAdaptersKt.dpToPx(220, context)) / 2) - ViewBindingAdaptersKt.dpToPx(32, context)).toInt()
                } // Set item margin to make an item in the center of the screen.
                // Needed so the changed margin takes effect in layout.
                itemView.requestLayout()
            }
        }

    }
}
