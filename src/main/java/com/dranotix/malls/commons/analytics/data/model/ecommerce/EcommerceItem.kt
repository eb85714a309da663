/*
 * Product entry whose fields all have defaults, so EcommerceItem() gives empty strings and a 0.0
 * price.
 */
package com.dranotix.malls.commons.analytics.data.model.ecommerce

import androidx.annotation.Keep

@Keep
data class EcommerceItem(
    val itemId: String? = "",
    val itemName: String? = "",
    var categories: List<String>? = emptyList(),
    val brand: String? = "",
    val itemPrice: Double? = 0.0,
    val tenantCode: String? = ""
)
