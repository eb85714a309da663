/*
 * Sends analytics for a viewed product built from ProductsTracking data, using only the first
 * product in its list. Every non-null payload raises a product_view event. The first call made
 * while the fragment's firstLoad flag is set clears that flag. If that call also carries a
 * product, it reports an ecommerce view-item event with currency and value.
 */
package com.dranotix.malls.features.calnedex.presentation.products.details.new_details

import app.product.details.listeners.*
import com.dranotix.malls.commons.analytics.data.model.ecommerce.EcommerceItemDetails
import com.dranotix.calnedex.sdk.data.model.product.ProductsTracking
import app.common3.toEcommerceItem

internal class ProductTrackingHandler(
    private val receiver: SMBUProductDetailsFragmentNew
) :
    (ProductsTracking?) -> Unit {

        override fun invoke(productTracking: ProductsTracking?) {
            if (productTracking != null) {
                val model = productTracking.data?.products?.firstOrNull()
                // Every field except product_price, event_action, tealium_event and page_name is
                // sent as a one-element list. product_price uses the discount price when it is
                // above zero and otherwise the regular price as text; for example, a discount of
                // 80.0 on a price of 100.0 reports 80.0.
                receiver.viewModel.analyticsManager.trackEvent(
                    "product_view", mapOf(
                        "product_brand" to listOf(model?.store?.name),
                        "product_name" to listOf(model?.name),
                        "product_id" to listOf(model?.id),
                        "product_original_price" to listOf(model?.price),
                        "product_price" to (model?.discount?.price?.takeIf { it > 0 } ?: model?.price.toString()),
                        "event_action" to "product_click",
                        "product_discount_amount" to listOf(model?.discount),
                        "tealium_event" to "product_view",
                        "page_name" to "Product Details Page",
                        "product_sku" to listOf(model?.sku),
                        "category_id" to listOf(model?.categories?.map { it.id }),
                        "CATEGORY_NAME" to listOf(model?.categories?.map { it.name })
                    )

                )
            }
            if (receiver.firstLoad) {
                // The flag is cleared before the null check, so a null payload on the first call
                // still means later calls skip the view-item event unless firstLoad is set again.
                receiver.firstLoad = false
                if (productTracking != null) {
                    val productData = productTracking.data?.products?.firstOrNull()
                    var productDetails: EcommerceItemDetails? = null
                    if (productData != null) {
                        productDetails = EcommerceItemDetails(
                            arrayListOf(productData.toEcommerceItem())
                        )
                        productDetails.currency = productTracking.meta?.currency?.code.toString()
                        // A missing or zero discount price falls back to the regular price; for
                        // example, a discount of 0.0 with a price of 50.0 sets the value to 50.0.
                        if ((productData.discount?.price ?: 0.0) > 0) {
                            productDetails.value = productData.discount?.price
                        } else {
                            productDetails.value = productData.price
                        }
                    }
                    productDetails?.let { receiver.ecommerceAnalyticsManager.trackViewItem(it) }
                }
            }
        }
    }
