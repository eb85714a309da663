/*
 * Applies a product options update to the purchase area. It enables the add-to-bag button, sets
 * the share-and-earn text and refreshes images and options, then rebinds the color and size lists.
 * It runs as a (ProductOptionsLiteWrapper) -> Unit callback. The share flag comes from
 * viewModel.productOptions and the product comes from the wrapper.
 */
package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import app.product.details.listeners.*
import android.view.View
import android.widget.TextView
import com.belongi.citycenter.R
import com.dranotix.malls.commons.extensions.formatCurrencyAmount
import com.dranotix.malls.commons.extensions.setViewEnabled
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductOptionsLiteWrapper
import app.product.details.options.ColorOptionAdapter
import app.product.details.options.SizeOptionAdapter

class ProductOptionsDataHandler(private val fragment: SMBUProductDetailsFragmentNew) :
    (ProductOptionsLiteWrapper) -> Unit {
    override fun invoke(wrapper: ProductOptionsLiteWrapper) {

        wrapper.apply {
            fragment.viewBinding.addToBagMafButton.setViewEnabled(true)
            // isCompleted mirrors the share-point flag and is false when options are not loaded.
            // The share-and-earn text is written only when it is true.
            fragment.viewModel.isCompleted.value =
                fragment.viewModel.productOptions.value?.isHasSharePoint ?: false
            if (fragment.viewModel.isCompleted.value == true) {
                fragment.viewBinding.bottomSpacer.findViewById<TextView>(R.id.textShareEarnPoints).text =
                    fragment.getString(
                        R.string.share_pdp_earn_points, product?.shareEstimationPoint?.formatCurrencyAmount()
                    )
            }
            product?.let {
                if (it.isColorOptionChanged)
                    fragment.setupImages()
            }
            fragment.setupOptions()
            // A new color adapter is set on every call. The size adapter is created only once and
            // after that is only notified of changes.
            var colorAdapter = ColorOptionAdapter(fragment.viewModel)
            fragment.viewBinding.paymentSection.colorSection.colorList.adapter = colorAdapter
            val sizeAdapter =
                fragment.viewBinding.paymentSection.sizeSection.sizeList.adapter
            if (sizeAdapter == null) {
                val sizeAdapter = SizeOptionAdapter(fragment.viewModel)
                fragment.viewBinding.paymentSection.sizeSection.sizeList.adapter = sizeAdapter
            } else {
                sizeAdapter.notifyDataSetChanged()
            }

            // With 12 or fewer enabled sizes the show-all button is hidden. At 13 or more it is
            // shown and given its click listener.
            if (fragment.viewModel.countEnabledSizes() <= 12) {
                fragment.viewBinding.paymentSection.sizeSection.showAllButton.visibility =
                    View.GONE
            } else {
                fragment.viewBinding.paymentSection.sizeSection.showAllButton.visibility =
                    View.VISIBLE
                fragment.viewBinding.paymentSection.sizeSection.showAllButton.setOnClickListener(
                    ShowMoreClickListener(fragment)
                )
            }
        }
    }

}
