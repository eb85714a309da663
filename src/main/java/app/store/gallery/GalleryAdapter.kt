/*
 * Shows at most three gallery images in a row. When there are more than three, the third cell
 * becomes a "+N" cell instead of an image. getDataCount caps the count at three, getItemViewType
 * picks type 2 for that third cell and type 1 for image cells, and createItemViewHolder inflates
 * the matching binding. Image cells send clicks through a listener that holds their position,
 * while the "+N" cell uses a separate button listener.
 */
package app.store.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemHorizontalGalleryImageBinding
import app.databinding.ItemHorizontalGalleryImageMoreBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder
import app.ui.util.dpToPx

class GalleryAdapter(
    private val screenWidth: Int,
    @JvmField var galleryImages: ArrayList<String>,
    @JvmField val onImageClicked: (String) -> Unit,
    @JvmField val onMoreImagesClicked: () -> Unit
    ) : BaseRecyclerAdapter<BaseViewHolder>() {

    /** Set by the store-of-the-future page when it builds the gallery. */
    var showMore: Boolean = false

    override fun getItemViewType(position: Int): Int {
        return if (getDataCount() != 0) {
            // The third cell shows the "+N" counter when there are more than three images
            if (position == 2 && galleryImages.size > 3) {
                2
            } else {
                1
            }
        } else {
            // With no data, the base class chooses the type.
            super.getItemViewType(position)
        }
    }

    override fun getDataCount(): Int {
        return if (galleryImages.size > 3) {
            3
        } else {
            galleryImages.size
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            2 -> {
                MoreViewHolder(
                    ItemHorizontalGalleryImageMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                ImageViewHolder(
                    ItemHorizontalGalleryImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    inner class ImageViewHolder(binding: ItemHorizontalGalleryImageBinding) :
        BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            itemView.setOnClickListener(GalleryHolderClickListener(this, this@GalleryAdapter, position))
            val imageBinding = mBinding as ItemHorizontalGalleryImageBinding
            // Example: for a screen width of 1080 px with 9 dp at density 3 being 27 px, the
            // placeholder is 360 - 27 = 333.
            imageBinding.placeholder = (screenWidth / 3 - 9.dpToPx(itemView.context)).toInt()
            imageBinding.url = galleryImages[position]
            mBinding.executePendingBindings()
        }
    }

    inner class MoreViewHolder(binding: ItemHorizontalGalleryImageMoreBinding) :
        BaseBindingViewHolder(binding) {

        override fun bind(position: Int) {
            itemView.setOnClickListener(GalleryButtonClickListener(this, this@GalleryAdapter))
            val moreBinding = mBinding as ItemHorizontalGalleryImageMoreBinding
            // The count binding gets the same pixel size as the image placeholder, not the number
            // of images.
            moreBinding.count = (screenWidth / 3 - 9.dpToPx(itemView.context)).toInt()
            // N counts the images beyond the two shown as images, so seven images give "+5".
            moreBinding.text = "+${galleryImages.size - 2}"
            mBinding.executePendingBindings()
        }
    }
}
