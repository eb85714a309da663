/*
 * Shows one image row per entry in the productImages list of the view model's productDetails
 * value. Each row is bound to that image and to the view model itself.
 */
package app.productdetails.options

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.adapter.BaseListAdapter
import app.ui.base.adapter.BaseViewHolder
import app.ui.binding.ImageLabelBinding
import com.belongi.citycenter.R

class ProductImagesAdapter(val viewModel: ProductViewModel) : BaseListAdapter() {
    override fun getItemCount(): Int {
        // The count is zero when the details, their data or the image list is absent.
        return viewModel.productDetails.value?.data?.productImages?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holders = holder as ImageViewHolder
        attachClickListener(holders)
        holders.binding.also {
            it.label =
                viewModel.productDetails.value?.data?.productImages?.get(position)?.image
            it.item = viewModel
            it.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(
            DataBindingUtil.inflate(
                inflater!!, R.layout.item_smbu_product_details_image,
                parent, false
            )
        )
    }

    inner class ImageViewHolder(binding: ImageLabelBinding) : BaseViewHolder<ImageLabelBinding>(
        binding
    )
}
