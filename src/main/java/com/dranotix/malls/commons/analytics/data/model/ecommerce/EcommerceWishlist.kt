/*
 * Holds wishlist items in a non-null list that callers must always supply, extending
 * BaseEcommerceItem.
 */
package com.dranotix.malls.commons.analytics.data.model.ecommerce

import androidx.annotation.Keep

@Keep
data class EcommerceWishlist(
    val items: ArrayList<EcommerceItem>
) : BaseEcommerceItem()
