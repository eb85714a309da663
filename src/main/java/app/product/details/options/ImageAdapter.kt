/*
 * Supplies the product image URLs for a gallery and chooses their source on each count and bind.
 * When productOptions' product has isColorOptionChanged true, that product's images are used;
 * otherwise the images in productDetails' productDataLite are used. getItemCount and
 * onBindViewHolder make the same check, so positions index the same list. Each row's binding gets
 * the URL as its title and the view model as its item.
 */
package app.product.details.options

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.ListItemBinding
import app.product.details.listeners.ProductOptionsViewModel
import com.belongi.citycenter.R

class ImageAdapter(private val viewModel: ProductOptionsViewModel) : BaseListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // inflater comes from BaseListAdapter and is force-unwrapped, so it must be set before the
        // first row is created.
        val binding = DataBindingUtil.inflate<ListItemBinding>(
            inflater!!, R.layout.new_item_product_details_image, parent, false
        )
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // For example, with the flag true and 4 images on the options product, there are 4 rows
        // even if productDetails holds 6.
        val isColorOptionChanged = viewModel.productOptions.value?.product?.isColorOptionChanged == true
        return if (isColorOptionChanged) {
            viewModel.productOptions.value?.product?.productImages?.size ?: 0
        } else {
            viewModel.productDetails.value?.productDataLite?.productImages?.size ?: 0
        }
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        holder as ImageViewHolder
        attachClickListener(holder)
        val binding = holder.binding
        val isColorOptionChanged = viewModel.productOptions.value?.product?.isColorOptionChanged == true
        val images = if (isColorOptionChanged) {
            viewModel.productOptions.value?.product?.productImages
        } else {
            viewModel.productDetails.value?.productDataLite?.productImages
        }
        // An entry with no image gives a null title.
        val imageUrl = images?.get(holder.absoluteAdapterPosition)?.image
        binding.setTitle(imageUrl)
        binding.item = viewModel
        // Applies the title and item now, not on the next frame, so a recycled row does not
        // briefly show its previous image.
        binding.executePendingBindings()
    }

    inner class ImageViewHolder(binding: ListItemBinding) : BaseViewHolder<ListItemBinding>(binding)
}
