/*
 * Describes a purchase as nullable strings plus cart items; tax, shipping and items have no
 * defaults, so callers must pass them, even if only as null.
 */
package com.dranotix.malls.commons.analytics.data.model.ecommerce

import androidx.annotation.Keep

@Keep
data class EcommercePurchaseInfo(
    val transactionId: String? = null,
    val affiliation: String? = null,
    val tax: String?,
    val shipping: String?,
    val coupon: String? = null,
    val items: ArrayList<EcommerceCartItem>?
) : BaseEcommerceItem()
