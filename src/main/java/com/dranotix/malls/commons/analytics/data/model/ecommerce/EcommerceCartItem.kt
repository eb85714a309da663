/*
 * One cart line. Quantity defaults to 1, and every other field must be passed, even as null.
 */
package com.dranotix.malls.commons.analytics.data.model.ecommerce

import androidx.annotation.Keep

@Keep
data class EcommerceCartItem(
    val itemId: String?,
    val itemName: String?,
    var categories: List<String>?,
    var itemVariant: String?,
    var brand: String?,
    var itemPrice: Double?,
    var quantity: Long? = 1L
)
