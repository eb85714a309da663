/*
 * Wraps the cart items, and data-class equality ignores the inherited value and currency.
 */
package com.dranotix.malls.commons.analytics.data.model.ecommerce

import androidx.annotation.Keep

@Keep
data class EcommerceCart(val items: ArrayList<EcommerceCartItem>) :
    BaseEcommerceItem()
