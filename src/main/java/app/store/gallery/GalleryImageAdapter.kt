/*
 * Recycler adapter that shows one gallery row per image, asking the presenter for the row count
 * and for each row's path instead of keeping its own list. Each row inflates a data-binding layout
 * and puts its path into the layout's title variable.
 */
package app.store.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemGalleryImageBinding
import app.holder.layout.BaseBindingViewHolder
import app.holder.layout.BaseRecyclerAdapter
import app.holder.layout.BaseViewHolder

internal class GalleryImageAdapter(private val presenter: StoreGalleryImagesPresenter) :
    BaseRecyclerAdapter<BaseViewHolder>() {

    override fun getDataCount(): Int = presenter.getImageCount()

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ItemGalleryImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GalleryImageViewHolder(binding)
    }

    internal inner class GalleryImageViewHolder(
        binding: ItemGalleryImageBinding
    ) : BaseBindingViewHolder(binding) {

        public override fun bind(position: Int) {
            // The cast holds because createItemViewHolder only builds this holder with an
            // ItemGalleryImageBinding.
            with(mBinding as ItemGalleryImageBinding) {
                title = presenter.getImagePath(position)
                // Applies the new path during this bind, not on a later frame, so a recycled row
                // does not show its old value.
                executePendingBindings()
            }
        }
    }
}
