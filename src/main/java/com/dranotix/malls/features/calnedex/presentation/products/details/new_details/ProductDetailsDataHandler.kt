/*
 * Fills the product details screen's expandable sections (description, attributes, dimensions,
 * warranty) and fires a product_click analytics event. It runs as a (ProductDetailsLiteWrapper) ->
 * Unit callback inside the fragment's scope, so it works directly on the fragment's viewBinding,
 * viewModel and expandableViews. Apart from the slider flag, all data comes from
 * viewModel.productDetails.value rather than from the wrapper. Each section that has content is
 * made visible, added to expandableViews and given its own toggle listener. Sections with no
 * content are hidden along with their separators.
 */
package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import app.product.details.listeners.*
import android.text.SpannableStringBuilder
import android.view.View
import com.belongi.citycenter.R
import com.dranotix.malls.features.calnedex.data.model.new_product_details.ProductDetailsLiteWrapper

class ProductDetailsDataHandler(val fragment: SMBUProductDetailsFragmentNew) :
    (ProductDetailsLiteWrapper) -> Unit {

    override fun invoke(wrapper: ProductDetailsLiteWrapper) {

        fragment.run {

            // Images are set up only when the slider flag is exactly true; any other result skips
            // it.
            if(wrapper.isHasSlider()==true) {
                setupImages()
            }

            // The description is built as a white spannable; an absent description leaves it
            // empty, which hides both the section and LayoutViewSeparator5.
            val spannableDescription = SpannableStringBuilder()
            viewModel.productDetails.value?.productDataLite?.description?.let {
                spannableDescription.append(whiteSpannable(it))
            }
            viewBinding.viewExpandableProductDescription.visibility = if (spannableDescription.isNotEmpty())
                View.VISIBLE else View.GONE
            viewBinding.LayoutViewSeparator5.visibility = if (spannableDescription.isNotEmpty())
                View.VISIBLE else View.GONE
            if (spannableDescription.isNotEmpty()) {
                expandableViews.add(viewBinding.viewExpandableProductDescription)

                viewBinding.viewExpandableProductDescription.setSpannedDescriptionText(spannableDescription, true)
                viewBinding.viewExpandableProductDescription.onViewClick = ProductDescriptionToggleListener(fragment)
            }


            //product attribute
            val productAttributeSpannable = SpannableStringBuilder()
            // Runs only when product data is present, and the event is tracked on every such call.
            // Most values are wrapped in single-element lists, while event_action and
            // tealium_event are plain strings.
            viewModel.productDetails.value?.productDataLite?.let { product ->
                val permutation =
                    mapOf(
                        "product_brand" to listOf(product.storeName),
                        "product_name" to listOf(product.name),
                        "product_id" to listOf(product.id),
                        "product_price" to listOf(product.price),
                        "event_action" to "product_click",
                        "product_image_url" to listOf(product.image),
                        "product_discount_amount" to listOf(product.discount),
                        "tealium_event" to "product_click"
                    )
                viewModel.analyticsManager.trackEvent(
                    "product_click", permutation
                )
                // Keys are gray and values white. The first key has no leading blank lines and
                // each later key starts with two, so Color=Red and Size=M give "Color
                // \n\nRed\n\nSize \n\nM". A null value leaves only its key.
                product.productAttribute.withIndex().forEach {
                    val attributeKey = if (it.index == 0) {
                        graySpannable("${it.value.key} \n\n")
                    } else {
                        graySpannable("\n\n${it.value.key} \n\n")
                    }

                    productAttributeSpannable.append(attributeKey)
                    it.value.value?.let { value ->
                        productAttributeSpannable.append(whiteSpannable(value))
                    }


                }

            }


            // A product with no attributes leaves this builder empty, which hides both the section
            // and LayoutViewSeparator6.
            viewBinding.viewExpandableProductAttribute.visibility = if (productAttributeSpannable.isNotEmpty())
                View.VISIBLE else View.GONE
            viewBinding.LayoutViewSeparator6.visibility = if (productAttributeSpannable.isNotEmpty())
                View.VISIBLE else View.GONE

            if (productAttributeSpannable.isNotEmpty()) {
                expandableViews.add(viewBinding.viewExpandableProductAttribute)

                viewBinding.viewExpandableProductAttribute.setSpannedDescriptionText(productAttributeSpannable)
                viewBinding.viewExpandableProductAttribute.onViewClick = ProductAttributeToggleListener(fragment)
            }


            val dimensionsSpannable = SpannableStringBuilder()

            // Each line is made of a string-resource label, the value, the unit class and a
            // newline, and is added only when its flag is set. If product data is null, the
            // dimensions views are left unchanged.
            viewModel.productDetails.value?.productDataLite?.let { product ->

                if (product.isHasWidthValue) {
                    val width = whiteSpannable(
                        "${getString(R.string.calnedex_width)} ${product.width} ${product.lengthClass} \n"
                    )
                    dimensionsSpannable.append(width)
                }
                if (product.isHasHeightValue) {
                    val height = whiteSpannable(
                        "${getString(R.string.calnedex_height)} ${product.height} ${product.lengthClass} \n"
                    )
                    dimensionsSpannable.append(height)
                }
                if (product.isHasWeightValue) {
                    val weight = whiteSpannable(
                        "${getString(R.string.calnedex_weight)} ${product.weight} ${product.weightClass} \n"
                    )
                    dimensionsSpannable.append(weight)
                }
                if (product.isHasReferenceMeasurementImage) {
                    viewBinding.viewExpandableDimensions.setImageViewUrl(product.referenceMeasurementImage!!)
                }

                // The section and rowView are hidden only when there is neither text nor an image.
                // An image on its own still shows the section, with empty text.
                if (dimensionsSpannable.isEmpty() && !product.isHasReferenceMeasurementImage) {
                    viewBinding.viewExpandableDimensions.visibility = View.GONE
                    viewBinding.rowView.visibility = View.GONE
                } else {
                    viewBinding.viewExpandableDimensions.setSpannedDescriptionText(dimensionsSpannable)
                    expandableViews.add(viewBinding.viewExpandableDimensions)
                    viewBinding.viewExpandableDimensions.onViewClick = DimensionsToggleListener(fragment)
                }
            }




            // Warranty is passed as plain text through setDescription. A null or empty warranty
            // hides the section and LayoutViewSeparator11.
            viewModel.productDetails.value?.productDataLite?.let { product ->
                viewBinding.viewExpandableProductWarranty.visibility =
                    if (product.productWarranty.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                viewBinding.LayoutViewSeparator11.visibility =
                    if (product.productWarranty.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                if (!product.productWarranty.isNullOrEmpty()) {
                    viewBinding.viewExpandableProductWarranty.setDescription(
                        product.productWarranty.toString()
                    )
                    expandableViews.add(viewBinding.viewExpandableProductWarranty)
                    viewBinding.viewExpandableProductWarranty.onViewClick = WarrantyToggleListener(fragment)
                }

            }

            setupOptions()
        }

    }
}
