/*
 * Checkout payload with an optional coupon, the cart items and the inherited value and currency.
 */
package com.dranotix.malls.commons.analytics.data.model.ecommerce

import androidx.annotation.Keep

@Keep
data class EcommerceCheckout(val coupon: String?, val items: ArrayList<EcommerceCartItem>) :
    BaseEcommerceItem()
